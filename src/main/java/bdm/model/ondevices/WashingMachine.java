package bdm.model.ondevices;

import java.time.Duration;

/**
 * This class reproduces a washing machine, with a cycle of ninety minutes.
 */
public class WashingMachine extends OnProgDevice {

    private static final double PROBABILITY = 2.5;
    /**
     * checkTurnOff reports true ninety minutes after the first check that finds the machine on.
     */
    private static final Duration CYCLE = Duration.ofMinutes(90);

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
