package bdm.gui.maingui;

import javax.swing.JButton;

/**
 * 
 * Interface for MainGUI.
 *
 */
public interface IMainGUI {

	/**
	 * @return fileWeatherPath the path of the file with weather.
	 */
	String getFileWeatherPath();

	/**
	 * @return to set the date.
	 */
	int[] getDisplayDate();

	/**
	 * @return to set the time.
	 */
	int[] getDisplayTime();

	/*-------------------------GETTER--------------------------*/

	/**
	 * enables all devices.
	 */
	void enableDevices();

	/**
	 * @return exit JButton.
	 */
	JButton getExit();

	/**
	 * @return the facade.
	 */
	Facade getFacade();

	/**
	 * shows the first window to choose the weather file.
	 */
	void firstWindow();
}
