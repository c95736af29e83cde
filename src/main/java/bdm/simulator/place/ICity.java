package bdm.simulator.place;

/**
 * 
 * The Interface ICity. A city where to calculate weather.
 * 
 */
public interface ICity {

	/**
	 * 
     * Return the city name.
	 * 
	 * @return the city name
	 * 
	 */
    String getName();
    
	/**
	 * 
	 * Return the nation where the city is located.
	 * 
	 * @return the nation where the city is located
	 * 
	 */
    String getNation();

	/**
	 * 
	 * Return the world's hemisphere where the city is located.
	 * 
	 * @return the world's hemisphere where the city is located
	 * 
	 */
    Hemisphere getHemisphere();

}
