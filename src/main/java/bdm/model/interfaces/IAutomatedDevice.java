package bdm.model.interfaces;

/**
 * This interface represents a device that can switch itself on and off
 * following an outside factor.
 */
public interface IAutomatedDevice {

    /**
     * @return <tt>true</tt> if the device is managing itself, otherwise
     *         <tt>false</tt>.
     */
    boolean isAutomating();

    /**
     * Starts the automatic management of the device.
     */
    void startAutoManagement();

    /**
     * Stops the automatic management of the device.
     */
    void stopAutoManagement();
}
