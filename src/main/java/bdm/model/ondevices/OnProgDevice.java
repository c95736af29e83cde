package bdm.model.ondevices;

import bdm.model.device.Device;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Optional;

/**
 * This class reproduces a device whose switch-on can be programmed and that
 * turns itself off at the end of its cycle.
 */
public abstract class OnProgDevice extends Device {

    /**
     * Cleared by checkTurnOn when it fires, so a programmed switch-on triggers once.
     */
    private Optional<LocalDateTime> progOn = Optional.empty();
    /**
     * Empty while off; set at the first check that finds the device on, not at turn-on, so the
     * cycle runs from when it is first seen on.
     */
    private Optional<LocalDateTime> cycleStart = Optional.empty();

    /**
     * @param dateTime
     *            the date and time when the device must be turned on.
     */
    public void setProgOn(final LocalDateTime dateTime) {
        this.progOn = Optional.of(dateTime);
    }

    /**
     * @return <tt>true</tt> if a switch-on is programmed, otherwise
     *         <tt>false</tt>.
     */
    public boolean isProgOn() {
        return this.progOn.isPresent();
    }

    /**
     * @return the programmed switch-on.
     */
    public LocalDateTime getProgOn() {
        // Throws NoSuchElementException when nothing is programmed, so call isProgOn first.
        return this.progOn.get();
    }

    /**
     * Clears the programmed switch-on once its time has come.
     * 
     * @param now
     *            the current date and time.
     * @return <tt>true</tt> if a switch-on is programmed at or before now,
     *         otherwise <tt>false</tt>.
     */
    public boolean checkTurnOn(final LocalDateTime now) {
        // A time equal to now counts as come; a time already past fires at the next check.
        if (this.progOn.isPresent() && !now.isBefore(this.progOn.get())) {
            this.progOn = Optional.empty();
            return true;
        }
        return false;
    }

    /**
     * The cycle starts at the first check that finds the device on.
     * 
     * @param now
     *            the current date and time.
     * @return <tt>true</tt> if the device has been on for its whole cycle,
     *         otherwise <tt>false</tt>.
     */
    public boolean checkTurnOff(final LocalDateTime now) {
        if (!this.isTurnedOn()) {
            return false;
        }
        // Example: turned on at 10:00 and first checked at 10:30, a two-hour cycle ends at 12:30.
        if (!this.cycleStart.isPresent()) {
            this.cycleStart = Optional.of(now);
        }
        // Keeps returning true at every check until the device is turned off; nothing is cleared
        // here.
        return !now.isBefore(this.cycleStart.get().plus(this.getCycle()));
    }

    /**
     * {@inheritDoc} Turning the device off ends its cycle.
     */
    @Override
    public void turnOff() {
        super.turnOff();
        // Clearing the start makes the next turn-on begin a whole new cycle.
        this.cycleStart = Optional.empty();
    }

    /**
     * @return the summary of the device and its programmed switch-on.
     */
    public String getDescription() {
        return this.toString() + this.progOn.map(t -> "\nProgrammed on: " + t).orElse("");
    }

    /**
     * @return how long the device stays on.
     */
    protected abstract Duration getCycle();
}
