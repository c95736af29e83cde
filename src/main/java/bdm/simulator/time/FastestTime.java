package bdm.simulator.time;

/**
 * 
 * A specialization of {@code Time}, where the time unity is three hours
 *
 */
public class FastestTime extends Time {
	
	private static final int N_HOURS = 3;

	public FastestTime(int hours, int minutes, int seconds) {
		super(hours, minutes, seconds);
	}
	
	public FastestTime(ITime t) {
		super(t);
	}

	@Override
	public boolean increment() {
		// Advances N_HOURS hours per tick, bumping the field before super.increment() runs on the
		// new value.
		hours += N_HOURS;
		return super.increment();
	}

}
