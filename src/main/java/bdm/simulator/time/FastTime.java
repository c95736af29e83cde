package bdm.simulator.time;

/**
 * 
 * A specialization of {@code Time}, where the time unity is the minute
 *
 */
public class FastTime extends Time {
	
	public FastTime(int hours, int minutes, int seconds) {
		super(hours, minutes, seconds);
	}
	
	public FastTime(ITime t) {
		super(t);
	}

	@Override
	public boolean increment() {
		// Advances one minute per tick, bumping the field before super.increment() runs on the new
		// value.
		minutes++;
		return super.increment();
	}

}
