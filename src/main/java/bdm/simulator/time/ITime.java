package bdm.simulator.time;

/**
* 
* This is an object that represents an instant of the 24 hours period
*
*/
public interface ITime extends Comparable<ITime> {
	
	/**
	 * 
	 * @return
	 * 		The hour number
	 */
	int getHours();
	
	/**
	 * 
	 * @return
	 * 		The minute number
	 */
	int getMinutes();
	
	/**
	 * 
	 * @return
	 * 		The second number
	 */
	int getSeconds();
	
	/**
	 * Increments this {@code ITime}
	 * 
	 * @return
	 * 		Whether this {@code ITime} has been incremented
	 */
	boolean increment();

}
