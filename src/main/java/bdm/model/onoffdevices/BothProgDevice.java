package bdm.model.onoffdevices;

import bdm.model.offdevices.OffProgDevice;

import java.time.LocalDateTime;
import java.util.Optional;

/**
 * This class reproduces a device whose switch-on and switch-off can both be
 * programmed.
 */
public abstract class BothProgDevice extends OffProgDevice {

    /**
     * Kept apart from the inherited switch-off: either, both or neither can be programmed.
     */
    private Optional<LocalDateTime> progOn = Optional.empty();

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
        // Fires once: a time equal to now counts as come, and clearing it keeps later checks from
        // firing again.
        if (this.progOn.isPresent() && !now.isBefore(this.progOn.get())) {
            this.progOn = Optional.empty();
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDescription() {
        // The switch-on line comes after the switch-off line of the parent.
        return super.getDescription() + this.progOn.map(t -> "\nProgrammed on: " + t).orElse("");
    }
}
