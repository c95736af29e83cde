package bdm.model.device;

import bdm.model.interfaces.IDevice;

/**
 * This class reproduces an abstract electrical device. It allows to turn on the
 * device if it is not already on and it is not broken. A probabilistic
 * mechanism simulates the possible breaking of a device: the breaking
 * probability increases with the number of on activations of the device.
 * 
 */
public abstract class Device implements IDevice {

    /*
     * A device breaks when nTurnsOn * getProbability() * random /
     * (1 + random) / BREAK_DENOMINATOR is greater than BREAK_CHANCE.
     */
    private static final int BREAK_CHANCE = 1;

    /**
     * Example: with probability 2 and 20 turn-ons the numerator is at most 40 times
     * random/(1+random), which stays below 0.5, so under 20, and after dividing by 5 under 4; the
     * device breaks once this exceeds 1.
     */
    private static final int BREAK_DENOMINATOR = 5;

    protected boolean on = false;
    protected boolean broken = false;
    protected int nTurnsOn = 0;

    /**
     * {@inheritDoc}
     */
    @Override
    public void turnOn() throws DeviceIsOverException {
        // Turning on a device that is already on does nothing, neither counting a turn nor risking
        // a break.
        if (!this.isTurnedOn()) {
            if (!this.isBroken()) {
                // A device that breaks stays broken until fixDevice; later calls skip the draw and
                // throw at once.
                broken = compute();
            }
            if (this.isBroken()) {
                throw new DeviceIsOverException(this);
            }
            // State and counter change only after the break check, so a failed turn-on leaves the
            // device off and uncounted.
            on = true;
            this.nTurnsOn++;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void turnOff() {
        if (this.isTurnedOn()) {
            on = false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isTurnedOn() {
        return on;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isBroken() {
        return broken;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fixDevice() {
        broken = false;
        // Resetting the counter also resets the break chance, which is zero while nTurnsOn is 0.
        nTurnsOn = 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return new StringBuilder("Device: ").append(this.getClass().getSimpleName()).append(", nTurns: ")
                .append(nTurnsOn).append(", Status: ").append(isBroken() ? "Broken" : new StringBuilder("Ok, ")
                .append(this.isTurnedOn() ? "On" : "Off").toString()).toString();
    }

    /**
     * Randomly decides whether the device breaks, with a chance growing with
     * the number of times it has been turned on.
     * 
     * @return <tt>true</tt> if the device is broken, otherwise <tt>false</tt>.
     */
    protected boolean compute() {
        // Two independent draws; random/(1+random) lies in [0, 0.5), so nTurnsOn *
        // getProbability() must exceed 10 before a break is possible.
        if (nTurnsOn * this.getProbability() * Math.random() / (1 + Math.random())
                / BREAK_DENOMINATOR > BREAK_CHANCE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return the probability of a broken device
     */
    protected abstract double getProbability();
}
