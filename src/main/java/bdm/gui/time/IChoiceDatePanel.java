package bdm.gui.time;

import javax.swing.JRadioButton;

/**
 * Radio choice between today's date and an edited one, plus a way to lock it.
 */
public interface IChoiceDatePanel {
	/**
	 * Return the JRadioButton "current date".
	 * 
	 * @return JRadioButton						the radio button used to set start the simulator with today date
	 */
	JRadioButton getCurrentDate();
	
	/**
	 * Disable the JPanel: the radio buttons "current date" and "modify date" and
	 * the date and time format fields.
	 */
	void setDisenable();
}
