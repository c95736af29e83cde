package bdm.gui.enumeration;

import bdm.gui.on_off_devices.ManagementAutomizedDevices;

import javax.swing.JButton;

/** This enumeration contains the actions to the devices affecting suddenly in the simulation.*/
public enum SetOnOffDevices {
	
	/**
	 * Each constant owns one shared button, created once when the enum loads, so every view uses
	 * the same instance.
	 */
	SET_ON("Set on", new JButton("ON")),
	SET_OFF("Set off", new JButton("OFF")),
	SET_LEVEL("Set level", new JButton("SET LEVEL")),
	SET_ON_PROG("Set on programmable", new JButton("SET ON PROG")), 
	SET_OFF_PROG("Set off programmable", new JButton("SET OFF PROG")),
	/**
	 * The automated button takes its label from ManagementAutomizedDevices rather than a literal.
	 */
	SET_AUTO("Set automated", new JButton(ManagementAutomizedDevices.MANAGEMENT_AUTOMIZED_ON.getName()));
	
	private final String actionCommand;
	private final JButton button;

	SetOnOffDevices(final String actionCommand, final JButton button) {
		this.actionCommand = actionCommand;
		this.button = button;
		// The button's action command is set to the constant's own string so listeners can map a
		// click back to it.
		this.button.setActionCommand(this.actionCommand);
	}

	/**
	 * @return the action command of the device
	 */
	public String getActionCommand() {
		return this.actionCommand;
	}
	
	/**
	 * @return the button of the device
	 */
	public JButton getButton() {
		return this.button;
	}
}
