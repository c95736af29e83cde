/*
 * Stores devices in a map under caller-chosen keys and forwards each operation to the device found
 * under the key. Features that only some device classes have are reached through instanceof checks
 * and casts: programmed on and off times, automation, and brightness or heater levels. These
 * methods return false, 0 or null, or do nothing, when the device lacks the feature. An unknown
 * key makes the map lookup return null. Methods that then call the device directly throw
 * NullPointerException, while the instanceof-based ones fall through to their default.
 */
package bdm.model.device;

import bdm.model.interfaces.IAutomatedDevice;
import bdm.model.interfaces.IDevice;
import bdm.model.interfaces.IModel;
import bdm.model.offdevices.OffProgDevice;
import bdm.model.ondevices.OnProgDevice;
import bdm.model.onoffdevices.BothProgDevice;
import bdm.model.onoffdevices.ExpirationTimeLamp;
import bdm.model.onoffdevices.Heater;
import bdm.model.onoffdevices.Lamp;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * This class is the implementation of the model interface. It provides methods
 * for managing a device. It has been implemented by aggregating and
 * implementing the interaction with the entity to its base service.
 *
 * @param <X>
 *            the type of the key used for retrieving a device from a map.
 */
public class Model<X> implements IModel<X> {

    /**
     * Keys must follow equals and hashCode, since lookups go through a HashMap.
     */
    private final Map<X, IDevice> devices;

    /**
     * Initializes the map of devices.
     */
    public Model() {
        this.devices = new HashMap<>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addDevice(final X x, final IDevice device) {
        // Adding under a key already in use replaces the earlier device.
        devices.put(x, device);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IDevice getDevice(final X x) {
        return devices.get(x);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void turnOn(final X x) throws DeviceIsOverException {
        // A DeviceIsOverException from the device's turnOn reaches the caller unchanged.
        devices.get(x).turnOn();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void turnOff(final X x) {
        devices.get(x).turnOff();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isTurnedOn(final X x) {
        return devices.get(x).isTurnedOn();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isBroken(final X x) {
        return devices.get(x).isBroken();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fixDevice(final X x) {
        devices.get(x).fixDevice();

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isProgOn(final X x) {
        if (devices.get(x) instanceof OnProgDevice) {
            // OnProgDevice is tested before BothProgDevice, and devices of any other type report
            // no programmed switch-on.
            return ((OnProgDevice) devices.get(x)).isProgOn();
        } else if (devices.get(x) instanceof BothProgDevice) {
            return ((BothProgDevice) devices.get(x)).isProgOn();
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LocalDateTime getProgOn(final X x) {
        // Asks isProgOn first, so a device with no programmed time, or of the wrong type, raises
        // NoSuchElementException instead of returning a value.
        if (isProgOn(x)) {
            if (devices.get(x) instanceof OnProgDevice) {
                return ((OnProgDevice) devices.get(x)).getProgOn();
            } else if (devices.get(x) instanceof BothProgDevice) {
                return ((BothProgDevice) devices.get(x)).getProgOn();
            }
            return null;
        }
        throw new NoSuchElementException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setProgOn(final X x, final LocalDateTime dateTime) {
        // These are two separate checks rather than else-if, so each matching type receives the
        // programmed time.
        if (devices.get(x) instanceof OnProgDevice) {
            ((OnProgDevice) devices.get(x)).setProgOn(dateTime);
        } 
        if (devices.get(x) instanceof BothProgDevice) {
            ((BothProgDevice) devices.get(x)).setProgOn(dateTime);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isProgOff(final X x) {
        if (devices.get(x) instanceof OffProgDevice) {
            return ((OffProgDevice) devices.get(x)).isProgOff();
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LocalDateTime getProgOff(final X x) {
        // Mirrors getProgOn: only OffProgDevice can report a switch-off time, and any other case
        // throws NoSuchElementException.
        if (isProgOff(x)) {
            if (devices.get(x) instanceof OffProgDevice) {
                return ((OffProgDevice) devices.get(x)).getProgOff();
            } 
            return null;
        }
        throw new NoSuchElementException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setProgOff(final X x, final LocalDateTime dateTime) {
        if (devices.get(x) instanceof OffProgDevice) {
            ((OffProgDevice) devices.get(x)).setProgOff(dateTime);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isOnProgDevice(final X x) {
        // Both OnProgDevice and BothProgDevice count as programmable for switching on, matching
        // the types handled by isProgOn and setProgOn.
        return devices.get(x) instanceof OnProgDevice || devices.get(x) instanceof BothProgDevice;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isOffProgDevice(final X x) {
        return devices.get(x) instanceof OffProgDevice;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSettableDevice(final X x) {
        // The types accepted here are the same two that setLevel and setOutsideLevel act on.
        return devices.get(x) instanceof Lamp || devices.get(x) instanceof Heater;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAutomatedDevice(final X x) {
        return devices.get(x) instanceof IAutomatedDevice;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAutomating(final X x) {
        // Devices that are not IAutomatedDevice report false rather than failing on the cast.
        if (isAutomatedDevice(x)) {
            return ((IAutomatedDevice) devices.get(x)).isAutomating();
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startAutomating(final X x) {
        // Starts only when automation is not already running, so repeated calls do not start it
        // twice; stopAutomating checks the reverse.
        if (isAutomatedDevice(x) && !isAutomating(x)) {
            ((IAutomatedDevice) devices.get(x)).startAutoManagement();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stopAutomating(final X x) {
        if (isAutomatedDevice(x) && isAutomating(x)) {
            ((IAutomatedDevice) devices.get(x)).stopAutoManagement();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDescription(final X x) {
        // OnProgDevice is checked before OffProgDevice, and every other device falls back to its
        // toString.
        if (devices.get(x) instanceof OnProgDevice) {
            return ((OnProgDevice) devices.get(x)).getDescription();
        } else if (devices.get(x) instanceof OffProgDevice) {
            return ((OffProgDevice) devices.get(x)).getDescription();
        }

        return devices.get(x).toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkTurnOn(final X x, final LocalDateTime dateTime) {
        if (devices.get(x) instanceof OnProgDevice) {
            return ((OnProgDevice) devices.get(x)).checkTurnOn(dateTime);
        } else if (devices.get(x) instanceof BothProgDevice) {
            return ((BothProgDevice) devices.get(x)).checkTurnOn(dateTime);
        }
        return false;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public boolean checkTurnOff(final X x, final LocalDateTime dateTime) {
        // OffProgDevice is checked first, then OnProgDevice; BothProgDevice is not checked here
        // and returns false.
        if (devices.get(x) instanceof OffProgDevice) {
            return ((OffProgDevice) devices.get(x)).checkTurnOff(dateTime);
        } else if (devices.get(x) instanceof OnProgDevice) {
            return ((OnProgDevice) devices.get(x)).checkTurnOff(dateTime);
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLevel(final X x, final int level) {
        if (devices.get(x) instanceof Lamp) {
            ((Lamp) devices.get(x)).setBrightness(level);
        }
        if (devices.get(x) instanceof Heater) {
            // For a Heater, the level goes to the instance from Heater.getHeater(), not to the
            // device looked up under the key.
            Heater.getHeater().setHeaterTemperature(level);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOutsideLevel(final X x, final double level) {
        if (devices.get(x) instanceof Lamp) {
            ((Lamp) devices.get(x)).setOuterBrightness((int) Math.round(level));
        }
        if (devices.get(x) instanceof Heater) {
            Heater.getHeater().setOutsideTemperature(level);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCurrentDate(final X x, final LocalDateTime dateTime) {
        // Only ExpirationTimeLamp uses the current date; other devices ignore it.
        if (devices.get(x) instanceof ExpirationTimeLamp) {
            ((ExpirationTimeLamp) devices.get(x)).setCurrentDate(dateTime);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override 
    public int getLevel(final X x) { 
        // Only lamps report a level, as their brightness; heaters and every other device return 0.
        if (devices.get(x) instanceof Lamp) { 
            return ((Lamp) devices.get(x)).getBrightness(); 
        } 
        return 0; 
    }
}
