package bdm.simulator.date;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.Objects;

/**
 * 
 * The Class Day. An immutable {@link IDay}; two days are equal when their dates are.
 * 
 */
public final class Day implements IDay {

    private final int day;
    private final int month;
    private final int year;

    private Day(final int day, final int month, final int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getDay() {
        return this.day;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMonth() {
        return this.month;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getYear() {
        return this.year;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DateMonth getDateMonth() {
        // Month 1 gives JANUARY at index 0 and month 12 gives DECEMBER.
        return DateMonth.values()[this.month - 1];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof Day)) {
            return false;
        }
        final Day other = (Day) obj;
        // The class is final, so instanceof cannot let a subclass break the symmetry of equals.
        return this.day == other.day && this.month == other.month && this.year == other.year;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal days hash alike.
        return Objects.hash(this.day, this.month, this.year);
    }

    /**
     * Builds a {@link Day}; build() refuses a date that does not exist.
     */
    public static class Builder {

        /**
         * Fields left unset stay 0, so a build without them fails: no month 0 or day 0 exists.
         */
        private int day;
        private int month;
        private int year;

        /**
         * @param day the day of the month
         * @return this builder
         */
        public Builder day(final int day) {
            this.day = day;
            return this;
        }

        /**
         * @param month the month, from 1 to 12
         * @return this builder
         */
        public Builder month(final int month) {
            this.month = month;
            return this;
        }

        /**
         * @param year the year
         * @return this builder
         */
        public Builder year(final int year) {
            this.year = year;
            return this;
        }

        /**
         * @return the new day
         * @throws IllegalArgumentException if the date does not exist, for example 31/02
         */
        public Day build() {
            try {
                // Only the check matters; LocalDate refuses 31/02 and 29/02 of a non-leap year but
                // accepts 29/02/2024.
                LocalDate.of(this.year, this.month, this.day);
            } catch (DateTimeException e) {
                // Rethrown unchecked, so callers catch one exception type for every bad date.
                throw new IllegalArgumentException(e);
            }
            return new Day(this.day, this.month, this.year);
        }
    }
}
