package bdm.model.onoffdevices;

/**
 * This class reproduces an oven, whose switch-on and switch-off can be programmed.
 */
public class Oven extends BothProgDevice {

    /**
     * Each device class returns its own value to getProbability.
     */
    private static final double PROBABILITY = 2.0;

    /**
     * {@inheritDoc}
     */
    @Override
    protected double getProbability() {
        return PROBABILITY;
    }
}
