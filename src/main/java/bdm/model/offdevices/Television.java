package bdm.model.offdevices;

/**
 * This class reproduces a television, whose switch-off can be programmed.
 */
public class Television extends OffProgDevice {

    /**
     * Each device class returns its own value to getProbability.
     */
    private static final double PROBABILITY = 1.5;

    /**
     * {@inheritDoc}
     */
    @Override
    protected double getProbability() {
        return PROBABILITY;
    }
}
