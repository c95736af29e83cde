package bdm.gui.time;

import java.time.LocalTime;

/**
 * Shows a time as two-digit hours, minutes and seconds.
 */
public interface ITimePanel {
	/**
	 * Set format time.
	 * 
	 * @param t				time
	 */
	void setTime(final LocalTime t);
}
