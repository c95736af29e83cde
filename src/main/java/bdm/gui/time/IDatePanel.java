package bdm.gui.time;

import java.time.LocalDate;

/**
 * Shows a date as two-digit day and month and the full year.
 */
public interface IDatePanel {
	/**
	 * Set format date.
	 * 
	 * @param d				date
	 */
	void setDate(final LocalDate d);
}
