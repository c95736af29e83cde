package bdm.simulator.time;

/**
 * 
 * A specialization of {@code Time}, where the time unity is the hour
 *
 */
public class FasterTime extends Time {
	
	public FasterTime(int hours, int minutes, int seconds) {
		super(hours, minutes, seconds);
	}
	
	public FasterTime(ITime t) {
		super(t);
	}
	
	@Override
	public boolean increment() {
		// Advances one hour per tick, bumping the field before super.increment() runs on the new
		// value.
		hours++;
		return super.increment();
	}

}
