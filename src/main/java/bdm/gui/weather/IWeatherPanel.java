package bdm.gui.weather;

import bdm.simulator.place.ICity;

/**
 * Defines the interface between the panel relative to the weather and the
 * controller. It allows to handle weather parameters.
 */

public interface IWeatherPanel {

    /**
     * Sets the temperature inside the apartment.
     * 
     * @param insideTemp
     *            the temperature
     */
    void setInsideTemp(double insideTemp);

    /**
     * Sets the temperature outside the apartment.
     * 
     * @param outsideTemp
     *            the temperature
     */
    void setOutsideTemp(double outsideTemp);

    /**
     * Sets the humidity of the city.
     * 
     * @param humidity
     *            the humidity
     */
    void setHumidity(int humidity);

    /**
     * Sets the image of the weather passed by the controller.
     * 
     * @param pathWeather
     *            the image of the weather.
     */
    void setImageWeather(PathWeatherImages pathWeather);

    /**
     * Sets the image of the wind passed by the controller.
     * 
     * @param pathWind
     *            the image of the wind.
     */
    void setImageWind(PathWeatherImages pathWind);

    /**
     * Sets city on the panel.
     * 
     * @param city
     *            the city represented visually.
     */
    void setCity(ICity city);

    /**
     * Must be called after that the simulation is reset.
     */
    void resetInsideTemperature();
}
