package bdm.simulator.utilities;

/**
 * This is a ordered pair of objects which specialize {@code Number}, referred as infimum and supremum, for which value
 * of the former is, ceteris paribus, lower than the value of the latter
 *
 * @param <X>
 * 			The {@code Number} type
 */
public class Interval<X extends Number> {
	
	private final X infimum, supremum;
	
	/**
	 * No check is made that infimum is below supremum, so an interval such as [23, 1] can be
	 * built.
	 */
	public Interval(X infimum, X supremum) {
		this.infimum = infimum;
		this.supremum = supremum;
	}
	
	public X getInfimum() {
		return infimum;
	}

	public X getSupremum() {
		return supremum;
	}
	
	/**
	 * Counts both ends, so [2, 4] has width 3.
	 */
	public double getWidth() {
		return supremum.doubleValue() - infimum.doubleValue() + 1;
	}
 
	public String toString() {
		return new StringBuilder("[").
						append(infimum).
						append(", ").
						append(supremum).
								append("]").
								toString();
	}
	
}
