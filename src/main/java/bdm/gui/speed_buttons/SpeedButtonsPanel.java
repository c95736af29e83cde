/*
 * Shows the simulator speed controls in a titled one-row grid and keeps a speed level that callers
 * change by relative steps. At start the level is 0 and only Play is enabled. Each setSpeedEnabled
 * call highlights one button and adds difLevel to the level. It then sets the enabled state of
 * each button, and it blocks faster at level 3 and above and slower at level 0 and below.
 */
package bdm.gui.speed_buttons;

import bdm.gui.enumeration.SetSpeedButtons;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class SpeedButtonsPanel extends JPanel implements ISpeedButtonsPanel {

	private static final long serialVersionUID = 906096226686656787L;

	/**
	 * A running sum of every difLevel passed in. It is not clamped here and is only read to allow
	 * or block faster and slower.
	 */
	private int currentLevelSpeed;

	public SpeedButtonsPanel() {
		this.setLayout(new GridLayout(1, 4, 4, 4));

		final TitledBorder titleBorder = new TitledBorder("Simulator Speed");
		this.setBorder(titleBorder);

		this.currentLevelSpeed = 0;

		this.add(SetSpeedButtons.PLAY_SLOWER.getButton());
		this.add(SetSpeedButtons.PLAY.getButton());
		this.add(SetSpeedButtons.PLAY_FASTER.getButton());
		this.add(SetSpeedButtons.PAUSE.getButton());

		SetSpeedButtons.PLAY_SLOWER.getButton().setEnabled(false);
		SetSpeedButtons.PLAY_FASTER.getButton().setEnabled(false);
		SetSpeedButtons.PAUSE.getButton().setEnabled(false);
	}

	@Override
	public void setSpeedEnabled(final boolean play, final boolean pause, final boolean faster,
			final boolean slower, final int index, final int difLevel) {
		// index is a position in SetSpeedButtons.values(), which follows the enum's declaration
		// order. An index outside that range turns every button white.
		for (int i = 0; i < SetSpeedButtons.values().length; i++) {
			if (i == index) {
				SetSpeedButtons.values()[i].getButton().setBackground(Color.YELLOW);
			} else {
				SetSpeedButtons.values()[i].getButton().setBackground(Color.WHITE);
			}
		}

		this.currentLevelSpeed += difLevel;

		SetSpeedButtons.PLAY.getButton().setEnabled(play);
		SetSpeedButtons.PAUSE.getButton().setEnabled(pause);
		// Example: at level 2, a call with difLevel 1 raises it to 3, so faster is disabled even
		// when faster is true. Slower stays allowed because 3 is above 0.
		SetSpeedButtons.PLAY_FASTER.getButton().setEnabled(faster && currentLevelSpeed < 3);
		SetSpeedButtons.PLAY_SLOWER.getButton().setEnabled(slower && currentLevelSpeed > 0);
	}
}
