/*
 * Lays out the six per-device controls, enables or disables each one on its own, and asks the user
 * for a power level. The buttons are not created here. Each one is taken from a SetOnOffDevices
 * constant, so the panel only adds them to its grid and sets their enabled state. readLevel turns
 * the user's choice in a modal dialog into a number from 1 to 10, or -1 when nothing is chosen.
 */
package bdm.gui.on_off_devices;

import bdm.gui.enumeration.SetOnOffDevices;

import java.awt.GridLayout;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class OnOffPanel extends JPanel implements IOnOffPanel {

	private static final long serialVersionUID = -4717914735649701788L;
	
	public OnOffPanel() {
		this.setLayout(new GridLayout(2, 3, 4, 4));

		// Adding fills the two-by-three grid row by row: on, off and level on top, then programmed
		// on, programmed off and auto below.
		this.add(SetOnOffDevices.SET_ON.getButton());
		this.add(SetOnOffDevices.SET_OFF.getButton());
		this.add(SetOnOffDevices.SET_LEVEL.getButton());
		this.add(SetOnOffDevices.SET_ON_PROG.getButton());
		this.add(SetOnOffDevices.SET_OFF_PROG.getButton());
		this.add(SetOnOffDevices.SET_AUTO.getButton());
	}

	@Override
	public void onEnabled(final boolean isOn) {
		SetOnOffDevices.SET_ON.getButton().setEnabled(isOn);
	}

	@Override
	public void offEnabled(final boolean isOff) {
		SetOnOffDevices.SET_OFF.getButton().setEnabled(isOff);
	}

	@Override
	public void setOnEnabled(final boolean isOnProg) {
		SetOnOffDevices.SET_ON_PROG.getButton().setEnabled(isOnProg);
	}

	@Override
	public void setOffEnabled(final boolean isOffProg) {
		SetOnOffDevices.SET_OFF_PROG.getButton().setEnabled(isOffProg);
	}

	@Override
	public void setLevelEnebled(final boolean isSettable) {
		SetOnOffDevices.SET_LEVEL.getButton().setEnabled(isSettable);
	}

	@Override
	public void setAutoEnabled(final boolean isAutomatedDevice) {
		SetOnOffDevices.SET_AUTO.getButton().setEnabled(isAutomatedDevice);
	}

	@Override
	public int readLevel() {
		final Object[] optionValues = { "LEVEL 1", "LEVEL 2", "LEVEL 3", "LEVEL 4", "LEVEL 5", "LEVEL 6", 
				"LEVEL 7", "LEVEL 8", "LEVEL 9", "LEVEL 10" };
		// The dialog blocks until the user picks an option or dismisses it. With a null parent it
		// is not tied to any window, and it returns null when cancelled or closed.
		final Object selectedValue = JOptionPane.showInputDialog(null, "Select the level of luminosity/temperature",
				"SET LEVEL LAMP/HEATER", JOptionPane.INFORMATION_MESSAGE, null, optionValues, optionValues[0]);
		if(selectedValue!=null) {
			//LEVEL X
			final String[] s = selectedValue.toString().split(" ");
			// Every option has the form "LEVEL n", so the second part of the split is the number;
			// for example "LEVEL 7" gives 7.
			return Integer.parseInt(s[1]);
		}
		// The -1 marks that no level was chosen.
		return -1;
	}
}
