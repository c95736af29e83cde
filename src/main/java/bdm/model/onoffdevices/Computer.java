package bdm.model.onoffdevices;

/**
 * This class reproduces a computer, whose switch-on and switch-off can be programmed.
 */
public class Computer extends BothProgDevice {

    /**
     * Each device class returns its own value to getProbability.
     */
    private static final double PROBABILITY = 3.0;

    /**
     * {@inheritDoc}
     */
    @Override
    protected double getProbability() {
        return PROBABILITY;
    }
}
