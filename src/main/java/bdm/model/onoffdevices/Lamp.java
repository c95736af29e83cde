package bdm.model.onoffdevices;

import bdm.model.automanagement.Agent;
import bdm.model.device.DeviceIsOverException;
import bdm.model.interfaces.IAutomatedDevice;
import bdm.simulator.utilities.DayTimeSlot;

import java.util.Optional;

/**
 * This class reproduces a lamp with a brightness from 1 to 10. While it
 * manages itself, it lights as much as the daylight lacks.
 */
public abstract class Lamp extends BothProgDevice implements IAutomatedDevice {

    private static final double PROBABILITY = 1.0;

    /**
     * Starts at full brightness.
     */
    private int brightness = DayTimeSlot.MAX_BRIGHTNESS_LEVEL;
    /**
     * 0 until it is set, so automating before any daylight value lights the lamp fully.
     */
    private int outerBrightness;
    private Optional<Agent> agent = Optional.empty();

    /**
     * @return the brightness of the lamp.
     */
    public int getBrightness() {
        return this.brightness;
    }

    /**
     * @param brightness
     *            the brightness of the lamp, from 1 to 10.
     */
    public void setBrightness(final int brightness) {
        this.brightness = brightness;
    }

    /**
     * @param outerBrightness
     *            the daylight, from 1 to 10.
     */
    public void setOuterBrightness(final int outerBrightness) {
        this.outerBrightness = outerBrightness;
        if (this.isAutomating()) {
            // Reacts to the new daylight at once rather than waiting for the agent.
            this.automate();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAutomating() {
        return this.agent.isPresent();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startAutoManagement() {
        this.agent = Optional.of(new Agent() {
            @Override
            protected void checkFactor() {
                automate();
            }
        });
        // The agent calls automate from its own thread; setOuterBrightness calls it from its own.
        this.agent.get().start();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stopAutoManagement() {
        // Stops the agent thread before dropping it, so isAutomating turns false.
        this.agent.ifPresent(Agent::stopAutomating);
        this.agent = Optional.empty();
    }

    /**
     * On at the brightness that the daylight lacks, off in full daylight.
     */
    private synchronized void automate() {
        // Example: with a maximum of 10, a daylight of 3 gives a brightness of 7; a daylight of 10
        // or more gives 0 or less and turns the lamp off.
        final int level = DayTimeSlot.MAX_BRIGHTNESS_LEVEL - this.outerBrightness;
        if (level > 0) {
            // Set before turnOn, so the lamp lights at the new level; it stays set even when
            // turnOn fails.
            this.brightness = level;
            try {
                this.turnOn();
            } catch (DeviceIsOverException e) {
                // The lamp stays off and broken; the controller offers its replacement.
            }
        } else {
            this.turnOff();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected double getProbability() {
        return PROBABILITY;
    }
}
