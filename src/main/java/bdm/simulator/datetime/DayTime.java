package bdm.simulator.datetime;

import bdm.simulator.date.Day;
import bdm.simulator.date.IDay;
import bdm.simulator.time.ITime;
import bdm.simulator.time.StandardTime;

/**
 * 
 * The Class DayTime. A day and a time of that day together.
 * 
 */
public final class DayTime {

    private final IDay day;
    private final ITime time;

    private DayTime(final IDay day, final ITime time) {
        this.day = day;
        this.time = time;
    }

    /**
     * @return the day
     */
    public IDay getDay() {
        return this.day;
    }

    /**
     * @return the time of the day
     */
    public ITime getTime() {
        return this.time;
    }

    /**
     * Builds a {@link DayTime}; build() refuses a date that does not exist and a time out of range.
     */
    public static class Builder {

        /**
         * The largest valid values, inclusive: 23:59:59 is the last accepted time.
         */
        private static final int MAX_HOURS = 23;
        private static final int MAX_MINUTES_SECONDS = 59;

        /**
         * The date fields go straight into a Day builder, which checks them in build().
         */
        private final Day.Builder day = new Day.Builder();
        private int hours;
        private int minutes;
        private int seconds;

        /**
         * @param day the day of the month
         * @return this builder
         */
        public Builder day(final int day) {
            this.day.day(day);
            return this;
        }

        /**
         * @param month the month, from 1 to 12
         * @return this builder
         */
        public Builder month(final int month) {
            this.day.month(month);
            return this;
        }

        /**
         * @param year the year
         * @return this builder
         */
        public Builder year(final int year) {
            this.day.year(year);
            return this;
        }

        /**
         * @param hours the hours, from 0 to 23
         * @return this builder
         */
        public Builder hours(final int hours) {
            this.hours = hours;
            return this;
        }

        /**
         * @param minutes the minutes, from 0 to 59
         * @return this builder
         */
        public Builder minutes(final int minutes) {
            this.minutes = minutes;
            return this;
        }

        /**
         * @param seconds the seconds, from 0 to 59
         * @return this builder
         */
        public Builder seconds(final int seconds) {
            this.seconds = seconds;
            return this;
        }

        /**
         * @return the new day and time
         * @throws IllegalArgumentException if the date does not exist or a time field is out of range
         */
        public DayTime build() {
            // The time is checked before the date, so with both wrong the time is reported; both
            // cases throw IllegalArgumentException.
            if (hours < 0 || hours > MAX_HOURS || minutes < 0 || minutes > MAX_MINUTES_SECONDS
                    || seconds < 0 || seconds > MAX_MINUTES_SECONDS) {
                throw new IllegalArgumentException();
            }
            return new DayTime(this.day.build(), new StandardTime(hours, minutes, seconds));
        }
    }
}
