/*
 * Lists the entries of the devices menu, each holding the text that serves as its action command.
 */
package bdm.gui.enumeration;

/** This enumeration contains the actions of the devices menu.*/
public enum SetDevices {
	
	TELEVISION_ACT("Television"),
	LAMP_KITCHEN_ACT("Limited lamp Kitchen"),
	LAMP_DINING_ROOM_ACT("Expiration time lamp Dining Room"),
	LAMP_LIVING_ROOM_ACT("Probability lamp Living Room"),
	LAMP_BEDROOM_SE_ACT("Limited lamp Bedroom SE"),
	LAMP_BEDROOM_SW_ACT("Expiration time lamp Bedroom SW"),
	LAMP_BEDROOM_NE_ACT("Probability lamp Bedroom NE"),
	COMPUTER_ACT("Computer"),
	HEATER_ACT("Heater"),
	WASHING_MACHINE_ACT("Washing machine"),
	DISHWASHER_ACT("Dishwasher"),
	OVEN_ACT("Oven"),
	ALARM_ACT("Alarm");
		
	/**
	 * All thirteen constants have distinct strings, so a command string identifies one entry.
	 */
	private final String actionCommand;

	SetDevices(final String actionCommand) {
		this.actionCommand = actionCommand;
	}

	/**
	 * @return the action command string
	 */
	public String getActionCommand() {
		return this.actionCommand;
	}
}
