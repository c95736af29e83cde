package bdm.simulator.time;

/**
 * 
 * A specialization of {@code Time}, where the time unity is the second
 *
 */
public class StandardTime extends Time {

	public StandardTime(int hours, int minutes, int seconds) {
		super(hours, minutes, seconds);
	}
	
	public StandardTime(ITime t) {
		super(t);
	}
	
	@Override
	public boolean increment() {
		// Advances one second per tick, bumping the field before super.increment() runs on the new
		// value.
		seconds++;
		return super.increment();
	}
	
}
