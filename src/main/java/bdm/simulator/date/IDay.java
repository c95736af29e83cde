package bdm.simulator.date;

/**
 * 
 * The Interface IDay. A day of the calendar.
 * 
 */
public interface IDay {

    /**
     * @return the day of the month
     */
    int getDay();

    /**
     * @return the month, from 1 to 12
     */
    int getMonth();

    /**
     * @return the year
     */
    int getYear();

    /**
     * @return the month as a {@link DateMonth}
     */
    DateMonth getDateMonth();
}
