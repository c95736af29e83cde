package bdm.simulator.weather;

/**
 * 
 * This is the current state of atmosphere
 *
 */
public interface IWeather {
	
	/**
	 * 
	 * @return
	 * 		The temperature (in degrees Celsius)
	 */
	double getTemperature();
	
	/**
	 * 
	 * @return
	 * 		The sky
	 */
	Sky getSky();
	
	/**
	 * 
	 * @return
	 * 		The precipitation
	 */
	Precipitation getPrecipitation();
	
	/**
	 * 
	 * @return
	 * 		The humidity (% max 100)
	 */
	int getHumidity();
	
	/**
	 * 
	 * @return
	 * 		The wind
	 */
	Wind getWind();

}
