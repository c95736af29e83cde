/*
 * Pairs the two states of automatic device management with the display label that getName returns.
 */
package bdm.gui.on_off_devices;

public enum ManagementAutomizedDevices {
	MANAGEMENT_AUTOMIZED_ON("MANAGEMENT AUTO ON"),
	MANAGEMENT_AUTOMIZED_OFF("STOP MANAGEMENT AUTO");
	
	private String name;
	private ManagementAutomizedDevices(final String name) {
		this.name = name;
	}
	
	public String getName() {
		return this.name;
	}
}
