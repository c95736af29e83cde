package bdm.simulator.readenvironment;

import bdm.simulator.date.IDay;
import bdm.simulator.place.ICity;
import bdm.simulator.time.ITime;
import bdm.simulator.weather.IWeather;

import java.io.IOException;

/**
 * 
 * The Interface IReadEnvironment. Is the point of access to the apps for weather.
 * 
 */
public interface IReadEnvironment {

	/**
	 * 
	 * Return the city where compute the weather.
	 * 
	 * @return the city where compute the weather
	 * 
	 */
    ICity getCity();

	/**
	 * 
     * Return the weather computed for a given moment of time.
	 * 
	 * @param day
	 *            the day where compute the weather
	 * @param time
	 *            the time to access by the weather
	 * @return the computed weather
     * @throws IOException 
     *            if an I/O error occurs while reading the weather data
	 * 
	 */
    IWeather getWeather(IDay day, ITime time) throws IOException;

}
