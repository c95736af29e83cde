package bdm.gui.on_off_devices;

import javax.swing.JButton;

/**
 * Gives access to the four "all devices" buttons so a controller can attach listeners and enable
 * or disable them.
 */
public interface IAllDevicesPanel {

	/**
	 * Return the JButton "ON" of all devices.
	 * 
	 * @return JButton						the button to ON all devices
	 */
	public JButton getOnAll();
	
	/**
	 * Return the JButton "OFF" of all devices.
	 * 
	 * @return JButton						the button to OFF all devices
	 */
	public JButton getOffAll();
	
	/**
	 * Return the JButton for set automatized ON all devices.
	 * 
	 * @return JButton						the button to set automatized ON all devices
	 */
	public JButton getOnAutoAll();
	
	/**
	 * Return the JButton for set automatized OFF all devices.
	 * 
	 * @return JButton						the button to set automatized OFF all devices
	 */
	public JButton getOffAutoAll();
	
	/**
	 * Set the enabled of JButton ON, OFF, auto ON and auto OFF all devices.
	 * 
	 * @param isEnabled						if true the buttons are set enabled 
	 */
	void setEnabledOnOffAll(final boolean isEnabled);
}
