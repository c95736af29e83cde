package bdm.model.onoffdevices;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Optional;

/**
 * This class reproduces a lamp that breaks at the turn-on that follows the
 * end of its lifetime, counted in hours spent on.
 */
public class ExpirationTimeLamp extends Lamp {

    private final Duration lifetime;
    /**
     * Time counted on; it starts at zero and goes back to zero only on fixDevice.
     */
    private Duration use = Duration.ZERO;
    /**
     * Empty until the first date, so nothing is counted before it.
     */
    private Optional<LocalDateTime> currentDate = Optional.empty();

    /**
     * @param lifetime
     *            the hours the lamp can stay on before it breaks.
     */
    public ExpirationTimeLamp(final long lifetime) {
        super();
        this.lifetime = Duration.ofHours(lifetime);
    }

    /**
     * The time from the previous date to this one counts as use if the lamp is
     * on.
     * 
     * @param dateTime
     *            the current date and time.
     */
    public void setCurrentDate(final LocalDateTime dateTime) {
        // The whole gap counts only if the lamp is on at this call: on at 08:00 and 11:00 adds
        // three hours, while a lamp turned off in between adds nothing for that gap.
        if (this.isTurnedOn() && this.currentDate.isPresent()) {
            this.use = this.use.plus(Duration.between(this.currentDate.get(), dateTime));
        }
        this.currentDate = Optional.of(dateTime);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fixDevice() {
        super.fixDevice();
        this.use = Duration.ZERO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean compute() {
        // Reached or past the lifetime, for example 100 hours of use against a lifetime of 100.
        return this.use.compareTo(this.lifetime) >= 0;
    }
}
