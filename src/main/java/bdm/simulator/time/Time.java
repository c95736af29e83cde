package bdm.simulator.time;

/**
 * 
 * The base of the {@code ITime} specializations: each one bumps its own field and then calls
 * {@code increment()}, which carries the overflow into the larger units
 *
 */
public abstract class Time implements ITime {

	/**
	 * Seconds are carried first so that their carry can push minutes past 59 in the same call:
	 * 23:59:60 becomes 23:60:00, then 24:00:00, then 00:00:00, and false is returned.
	 */
	private static final int SECONDS_IN_A_MINUTE = 60;
	private static final int MINUTES_IN_AN_HOUR = 60;
	private static final int HOURS_IN_A_DAY = 24;

	protected int hours, minutes, seconds;

	public Time(int hours, int minutes, int seconds) {
		this.hours = hours;
		this.minutes = minutes;
		this.seconds = seconds;
	}

	public Time(ITime t) {
		this(t.getHours(), t.getMinutes(), t.getSeconds());
	}

	public int getHours() {
		return hours;
	}

	public int getMinutes() {
		return minutes;
	}

	public int getSeconds() {
		return seconds;
	}

	/**
	 * Carries seconds past 59 into minutes and minutes past 59 into hours; hours past 23 wrap
	 * into the next day.
	 * 
	 * @return
	 * 		false when the time wrapped past midnight, true otherwise
	 */
	public boolean increment() {
		minutes += seconds / SECONDS_IN_A_MINUTE;
		seconds %= SECONDS_IN_A_MINUTE;
		hours += minutes / MINUTES_IN_AN_HOUR;
		minutes %= MINUTES_IN_AN_HOUR;
		// This is read before the modulo, because after it hours are always below 24 and the
		// result would always be true.
		final boolean sameDay = hours < HOURS_IN_A_DAY;
		hours %= HOURS_IN_A_DAY;
		return sameDay;
	}

	public int compareTo(ITime t) {
		return hours != t.getHours() ? Integer.compare(hours, t.getHours())
				: minutes != t.getMinutes() ? Integer.compare(minutes, t.getMinutes())
				: Integer.compare(seconds, t.getSeconds());
	}

}
