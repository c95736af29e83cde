package bdm.model.onoffdevices;

/**
 * This class reproduces a lamp that breaks at the turn-on that follows its
 * allowed number of turn-ons.
 */
public class LimitedLamp extends Lamp {

    private final int maxTurnsOn;

    /**
     * @param maxTurnsOn
     *            how many times the lamp can be turned on before it breaks.
     */
    public LimitedLamp(final int maxTurnsOn) {
        super();
        this.maxTurnsOn = maxTurnsOn;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean compute() {
        // True once nTurnsOn reaches the limit, for example 5 against a maxTurnsOn of 5.
        return this.nTurnsOn >= this.maxTurnsOn;
    }
}
