package bdm.model.offdevices;

import bdm.model.device.Device;

import java.time.LocalDateTime;
import java.util.Optional;

/**
 * This class reproduces a device whose switch-off can be programmed.
 */
public abstract class OffProgDevice extends Device {

    /**
     * Empty means no switch-off is programmed; one switch-off at most, and setting another
     * replaces it.
     */
    private Optional<LocalDateTime> progOff = Optional.empty();

    /**
     * @param dateTime
     *            the date and time when the device must be turned off.
     */
    public void setProgOff(final LocalDateTime dateTime) {
        this.progOff = Optional.of(dateTime);
    }

    /**
     * @return <tt>true</tt> if a switch-off is programmed, otherwise
     *         <tt>false</tt>.
     */
    public boolean isProgOff() {
        return this.progOff.isPresent();
    }

    /**
     * @return the programmed switch-off.
     */
    public LocalDateTime getProgOff() {
        // Throws NoSuchElementException when nothing is programmed, so call isProgOff first.
        return this.progOff.get();
    }

    /**
     * Clears the programmed switch-off once its time has come.
     * 
     * @param now
     *            the current date and time.
     * @return <tt>true</tt> if a switch-off is programmed at or before now,
     *         otherwise <tt>false</tt>.
     */
    public boolean checkTurnOff(final LocalDateTime now) {
        // Fires once: the time equal to now counts as come, and a time already past fires at the
        // next check; clearing it keeps later checks from firing again.
        if (this.progOff.isPresent() && !now.isBefore(this.progOff.get())) {
            this.progOff = Optional.empty();
            return true;
        }
        return false;
    }

    /**
     * @return the summary of the device and its programmed switch-off.
     */
    public String getDescription() {
        // Adds the line only when a switch-off is programmed.
        return this.toString() + this.progOff.map(t -> "\nProgrammed off: " + t).orElse("");
    }
}
