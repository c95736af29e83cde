package bdm.simulator.date;

/**
 * 
 * The Enumeration DateMonth. The twelve months of the year, January first.
 * 
 */
public enum DateMonth {
    /**
     * The order matters: Day.getDateMonth takes the constant at index month - 1.
     */
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER
}
