/*
 * Splits the 24 hours into eight three-hour slots, each with a display name, an hour interval and
 * temperature and brightness levels; getTimeSlot maps an hour to its slot by scanning the
 * constants in declaration order.
 */
package bdm.simulator.utilities;

/**
 * 
 * This represents a portion of the 24 hours period
 *
 */
public enum DayTimeSlot {
	
	EARLY_NIGHT("Early night", new Interval<>(2, 4), 1, 1),
	LATE_NIGHT("Late night", new Interval<>(5, 7), 1, 2),
	EARLY_MORNING("Early morning", new Interval<>(8, 10), 2, 5),
	LATE_MORNING("Late morning", new Interval<>(11, 13), 3, 7),
	EARLY_AFTERNOON("Early afternoon", new Interval<>(14, 16), 4, 10),
	LATE_AFTERNOON("Late afternoon", new Interval<>(17, 19), 3, 7),
	EARLY_EVENING("Early evening", new Interval<>(20, 22), 2, 4),
	LATE_EVENING("Late evening", new Interval<>(23, 1), 1, 2);
	
	public static final int MAX_TEMPERATURE_LEVEL = 4;
	public static final int MAX_BRIGHTNESS_LEVEL = 10;
	
	private final String name;
	private final int temperatureLevel, brightnessLevel;
	private final Interval<Integer> interval;

	private DayTimeSlot(String n, Interval<Integer> i, int t, int b) {
		this.name = n;
		this.interval = i;
		this.temperatureLevel = t;
		this.brightnessLevel = b;
	}
	
	public int getTemperatureLevel() {
		return temperatureLevel;
	}
	
	public int getBrightnessLevel() {
		return brightnessLevel;
	}
	
	public Interval<Integer> getInterval() {
		return interval;
	}
	
	/**
	 * Walks the slots from last to first and returns the first whose infimum is at most hours, so
	 * the constants must stay in ascending order of infimum; hour 15 skips 23, 20 and 17 and stops
	 * at EARLY_AFTERNOON (14), while hours 0 and 1 match nothing and fall back to LATE_EVENING,
	 * whose interval wraps past midnight.
	 */
	public static DayTimeSlot getTimeSlot(int hours) {
		for (int i = DayTimeSlot.values().length - 1; i >= 0; i--) {
			if (hours >= DayTimeSlot.values()[i].getInterval().getInfimum()) {
				return DayTimeSlot.values()[i];
			}
		}
		return DayTimeSlot.LATE_EVENING;
	}
	
	public String toString() {
		return this.name;
	}

}
