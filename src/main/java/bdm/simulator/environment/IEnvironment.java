package bdm.simulator.environment;

import bdm.simulator.date.IDay;
import bdm.simulator.datetime.DayTime;
import bdm.simulator.place.ICity;
import bdm.simulator.readenvironment.IReadEnvironment;
import bdm.simulator.time.ITime;
import bdm.simulator.weather.IWeather;

/**
 * 
 * The Interface IEnvironment. The simulated clock and the weather that follows it.
 * 
 */
public interface IEnvironment {

    /**
     * @param file
     *            the source of the city and of the weather
     */
    void setFile(IReadEnvironment file);

    /**
     * @return the city of the weather data
     */
    ICity getCity();

    /**
     * @param dayTime
     *            the day and time the simulation starts from
     */
    void setDateTime(DayTime dayTime);

    /**
     * @return the current day
     * @throws java.util.NoSuchElementException
     *             if no date has been set yet
     */
    IDay getDay();

    /**
     * @return the current time
     */
    ITime getTime();

    /**
     * @return the weather of the current day and time
     */
    IWeather getWeather();

    /**
     * Starts the clock.
     */
    void startSimulation();

    /**
     * Stops the clock.
     */
    void stopSimulation();

    /**
     * Makes each tick of the clock one speed level longer.
     */
    void accelerateSimulation();

    /**
     * Makes each tick of the clock one speed level shorter.
     */
    void decelerateSimulation();
}
