package bdm.model.onoffdevices;

/**
 * This class reproduces an alarm, whose switch-on and switch-off can be programmed.
 */
public class Alarm extends BothProgDevice {

    /**
     * Each device class returns its own value to getProbability.
     */
    private static final double PROBABILITY = 1.0;

    /**
     * {@inheritDoc}
     */
    @Override
    protected double getProbability() {
        return PROBABILITY;
    }
}
