package bdm.model.ondevices;

import java.time.Duration;

/**
 * This class reproduces a dishwasher, with a cycle of two hours.
 */
public class Dishwasher extends OnProgDevice {

    private static final double PROBABILITY = 2.0;
    /**
     * checkTurnOff reports true two hours after the first check that finds the dishwasher on.
     */
    private static final Duration CYCLE = Duration.ofHours(2);

    /**
     * {@inheritDoc}
     */
    @Override
    protected double getProbability() {
        return PROBABILITY;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Duration getCycle() {
        return CYCLE;
    }
}
