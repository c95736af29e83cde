package bdm.model.device;

import bdm.model.interfaces.IDevice;

/**
 * This class implements the OverDevice exception which is thrown when a broken
 * device is turned on.
 *
 */
public class DeviceIsOverException extends Exception {

    private static final long serialVersionUID = -8319599828643432302L;
    private final IDevice device;

    /**
     * @param device
     *            a {@link IDevice} that is turned on.
     */
    public DeviceIsOverException(final IDevice device) {
        // No message is set; the device itself identifies which one failed.
        super();
        this.device = device;
    }

    /**
     * @return the {@link IDevice}.
     */
    public IDevice getDevice() {
        return device;
    }

}
