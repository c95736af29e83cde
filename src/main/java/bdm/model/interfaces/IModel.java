package bdm.model.interfaces;

import bdm.model.device.DeviceIsOverException;

import java.time.LocalDateTime;

/**
 * This interface represents the model: it manages the devices, each stored
 * under a key.
 *
 * @param <X>
 *            the type of the key used for retrieving a device.
 */
public interface IModel<X> {

    /**
     * @param x
     *            the key of the device.
     * @param device
     *            the device to add.
     */
    void addDevice(X x, IDevice device);

    /**
     * @param x
     *            the key of the device.
     * @return the device.
     */
    IDevice getDevice(X x);

    /**
     * @param x
     *            the key of the device.
     * @throws DeviceIsOverException
     *             if the device is broken.
     */
    void turnOn(X x) throws DeviceIsOverException;

    /**
     * @param x
     *            the key of the device.
     */
    void turnOff(X x);

    /**
     * @param x
     *            the key of the device.
     * @return <tt>true</tt> if the device is on.
     */
    boolean isTurnedOn(X x);

    /**
     * @param x
     *            the key of the device.
     * @return <tt>true</tt> if the device is broken.
     */
    boolean isBroken(X x);

    /**
     * @param x
     *            the key of the device.
     */
    void fixDevice(X x);

    /**
     * @param x
     *            the key of the device.
     * @return <tt>true</tt> if a switch-on is programmed.
     */
    boolean isProgOn(X x);

    /**
     * @param x
     *            the key of the device.
     * @return the programmed switch-on.
     */
    LocalDateTime getProgOn(X x);

    /**
     * @param x
     *            the key of the device.
     * @param dateTime
     *            the switch-on to program.
     */
    void setProgOn(X x, LocalDateTime dateTime);

    /**
     * @param x
     *            the key of the device.
     * @return <tt>true</tt> if a switch-off is programmed.
     */
    boolean isProgOff(X x);

    /**
     * @param x
     *            the key of the device.
     * @return the programmed switch-off.
     */
    LocalDateTime getProgOff(X x);

    /**
     * @param x
     *            the key of the device.
     * @param dateTime
     *            the switch-off to program.
     */
    void setProgOff(X x, LocalDateTime dateTime);

    /**
     * @param x
     *            the key of the device.
     * @return <tt>true</tt> if a switch-on can be programmed.
     */
    boolean isOnProgDevice(X x);

    /**
     * @param x
     *            the key of the device.
     * @return <tt>true</tt> if a switch-off can be programmed.
     */
    boolean isOffProgDevice(X x);

    /**
     * @param x
     *            the key of the device.
     * @return <tt>true</tt> if the device takes a level.
     */
    boolean isSettableDevice(X x);

    /**
     * @param x
     *            the key of the device.
     * @return <tt>true</tt> if the device can manage itself.
     */
    boolean isAutomatedDevice(X x);

    /**
     * @param x
     *            the key of the device.
     * @return <tt>true</tt> if the device is managing itself.
     */
    boolean isAutomating(X x);

    /**
     * @param x
     *            the key of the device.
     */
    void startAutomating(X x);

    /**
     * @param x
     *            the key of the device.
     */
    void stopAutomating(X x);

    /**
     * @param x
     *            the key of the device.
     * @return the description of the device.
     */
    String getDescription(X x);

    /**
     * @param x
     *            the key of the device.
     * @param dateTime
     *            the current date and time.
     * @return <tt>true</tt> if the device must be turned on now.
     */
    boolean checkTurnOn(X x, LocalDateTime dateTime);

    /**
     * @param x
     *            the key of the device.
     * @param dateTime
     *            the current date and time.
     * @return <tt>true</tt> if the device must be turned off now.
     */
    boolean checkTurnOff(X x, LocalDateTime dateTime);

    /**
     * @param x
     *            the key of the device.
     * @param level
     *            the level of a lamp or of the heater.
     */
    void setLevel(X x, int level);

    /**
     * @param x
     *            the key of the device.
     * @param level
     *            the outside brightness or temperature.
     */
    void setOutsideLevel(X x, double level);

    /**
     * @param x
     *            the key of the device.
     * @param dateTime
     *            the current date and time.
     */
    void setCurrentDate(X x, LocalDateTime dateTime);

    /**
     * @param x
     *            the key of the device.
     * @return the level of a lamp, 0 for any other device.
     */
    int getLevel(X x);
}
