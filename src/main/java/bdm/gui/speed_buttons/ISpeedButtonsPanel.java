package bdm.gui.speed_buttons;

/**
 * Sets the state of the simulator speed buttons and tracks the speed level.
 */
public interface ISpeedButtonsPanel {
	/**
	 * Set JButton Play, Pause, Play faster and slower deactivated or activated.
	 * 
	 * @param play					if true the button is set enabled 
	 * @param pause					if true the button is set enabled
	 * @param faster				if true the button is set enabled
	 * @param slower				if true the button is set enabled
	 * @param index					to identify the button to highlight
	 * @param difLevel				change of the current speed level
	 */
	void setSpeedEnabled(final boolean play, final boolean pause, final boolean faster, 
			final boolean slower, final int index, final int difLevel);
}
