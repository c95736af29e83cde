package bdm.model.onoffdevices;

import bdm.model.automanagement.Agent;
import bdm.model.automanagement.Temperature;
import bdm.model.device.DeviceIsOverException;
import bdm.model.interfaces.IAutomatedDevice;

import java.util.Optional;

/**
 * This class reproduces the heater of the apartment. While it manages itself,
 * it is on when outside is colder than the temperature it keeps inside.
 */
public final class Heater extends BothProgDevice implements IAutomatedDevice {

    private static final double PROBABILITY = 1.0;
    /**
     * The one heater of the apartment; the constructor is private, so this is the only instance.
     */
    private static final Heater HEATER = new Heater();

    /**
     * Level 1 until a level is set.
     */
    private Temperature temperature = Temperature.LEVEL_1;
    private double outsideTemperature;
    private Optional<Agent> agent = Optional.empty();

    private Heater() {
        super();
    }

    /**
     * @return the heater.
     */
    public static Heater getHeater() {
        return HEATER;
    }

    /**
     * @param level
     *            the level of the heater, from 1 to 10.
     */
    public void setHeaterTemperature(final int level) {
        // Level 1 is the first constant, level 10 the tenth; a level outside the constants throws
        // ArrayIndexOutOfBoundsException.
        this.temperature = Temperature.values()[level - 1];
        if (this.isAutomating()) {
            // Applies the new level at once rather than waiting for the agent.
            this.automate();
        }
    }

    /**
     * @return the level of the heater.
     */
    public Temperature getHeaterTemperature() {
        return this.temperature;
    }

    /**
     * @param outsideTemperature
     *            the temperature outside, in degrees Celsius.
     */
    public void setOutsideTemperature(final double outsideTemperature) {
        this.outsideTemperature = outsideTemperature;
        if (this.isAutomating()) {
            // Reacts to the new outside temperature at once rather than waiting for the agent.
            this.automate();
        }
    }

    /**
     * @return the temperature the heater keeps inside: half the degrees of its
     *         level.
     */
    public double getInnerTemperature() {
        // Example: a level of 40 degrees keeps 20 degrees inside.
        return this.temperature.getDegrees() / 2;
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
        // The agent calls automate from its own thread; the setters call it from theirs.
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
     * On while outside is colder than inside, off otherwise.
     */
    private synchronized void automate() {
        // Equal temperatures turn the heater off; example: 20 degrees inside and 15 outside turns
        // it on.
        if (this.outsideTemperature < this.getInnerTemperature()) {
            try {
                this.turnOn();
            } catch (DeviceIsOverException e) {
                // The heater stays off and broken; the controller offers its replacement.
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
