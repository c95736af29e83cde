package bdm.gui.on_off_devices;

/**
 * Controls which per-device buttons are enabled and asks the user for a power level. The enable
 * flags are independent, so a caller must set each one to match the selected device.
 */
public interface IOnOffPanel {

	/**
	 * Set the enabled of JButton "ON" to one device.
	 * 
	 * @param isOn						if true the button is set enabled 
	 */
	public void onEnabled(final boolean isOn);
	
	/**
	 * Sets the enabled of JButton "OFF" to one device.
	 * 
	 * @param isOff						if true the button is set enabled 
	 */
	public void offEnabled(final boolean isOff);
	
	/**
	 * Set the enabled of JButton programmed "ON" to one device.
	 * 
	 * @param isOnProg					if true the button is set enabled 
	 */
	public void setOnEnabled(final boolean isOnProg);
	
	/**
	 * Set the enabled of JButton programmed "OFF" to one device.
	 * 
	 * @param isOffProg					if true the button is set enabled 
	 */
	public void setOffEnabled(final boolean isOffProg);
	
	/**
	 * Set the enable "level power" to one device.
	 * 
	 * @param isSettable					if true the device is set to able to set the level power.
	 */
	public void setLevelEnebled(final boolean isSettable);
	
	/**
	 * Set the enable of JButton "auto" to one device.
	 * 
	 * @param isAutomatedDevice				if true the device is set to able automatically set on and off device.
	 */
	public void setAutoEnabled(final boolean isAutomatedDevice);

	/**
	 *  Read from a dialog the selected level.
	 * 
	 * @return int, that is level luminosity or temperature; if no level is selected return -1;
	 */
	public int readLevel();
}
