package bdm.gui.enumeration;

import java.awt.Color;

import javax.swing.JButton;

/** This enumeration contains all buttons images on the view.*/
public enum SetSpeedButtons {

	/**
	 * Buttons are built when the enum loads, so a missing icon resource fails at that point.
	 */
	PLAY_SLOWER("Play Slower", new JButton(PathSpeedImages.PLAY_SLOWER_PATH.getSpeedIcon())),
	PLAY("Play", new JButton(PathSpeedImages.PLAY_PATH.getSpeedIcon())),
	PLAY_FASTER("Play Faster", new JButton(PathSpeedImages.PLAY_FASTER_PATH.getSpeedIcon())),
	PAUSE("Pause", new JButton(PathSpeedImages.PAUSE_PATH.getSpeedIcon()));
	
	private final String actionCommand;
	private final JButton button;
	
	SetSpeedButtons(final String actionCommand, final JButton button) {
		this.actionCommand = actionCommand;
		this.button = button;
		// Listeners tell the buttons apart by this action command, since the buttons show only an
		// image.
		this.button.setActionCommand(this.actionCommand);
		// A white background is set on each shared button once, here.
		this.button.setBackground(Color.WHITE);
	}

	/**
	 * @return the action command of the button
	 */
	public String getActionCommand() {
		return this.actionCommand;
	}
	
	/**
	 * @return the button jbutton
	 */
	public JButton getButton() {
		return this.button;
	}
}
