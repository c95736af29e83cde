package bdm.model.interfaces;

import bdm.model.device.DeviceIsOverException;

/**
 * This interface represents an electrical device that can be turned on and
 * off, and that can break and be fixed.
 */
public interface IDevice {

    /**
     * Turns on the device, if it is not already on.
     * 
     * @throws DeviceIsOverException
     *             if the device is broken.
     */
    void turnOn() throws DeviceIsOverException;

    /**
     * Turns off the device, if it is on.
     */
    void turnOff();

    /**
     * @return <tt>true</tt> if the device is on, otherwise <tt>false</tt>.
     */
    boolean isTurnedOn();

    /**
     * @return <tt>true</tt> if the device is broken, otherwise <tt>false</tt>.
     */
    boolean isBroken();

    /**
     * Fixes the device, so that it can be turned on again.
     */
    void fixDevice();
}
