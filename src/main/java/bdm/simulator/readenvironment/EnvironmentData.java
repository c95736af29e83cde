package bdm.simulator.readenvironment;

/**
 * 
 * The Enumeration EnvironmentData. 
 * Describe the weather data with the specification of the data touched.
 * Override toString method.
 * 
 */
public enum EnvironmentData {
    /**
     * The first year read from a weather data file.
     */
    FIRST_YEAR("First year"),
    /**
     * The last year read from a weather data file.
     */
    LAST_YEAR("Last year"),
    /**
     * The minimum temperature in degrees Celsius read from a weather data file.
     */
    MIN_TEMP("Minimum temperature"),
    /**
     * The average temperature in degrees Celsius read from a weather data file.
     */
    AVG_TEMP("Average temperature"),
    /**
     * The maximum temperature in degrees Celsius read from a weather data file.
     */
    MAX_TEMP("Maximum temperature"),
    /**
     * The quantity of summed precipitations in mm read from a weather data file.
     */
    PRECIPITATION_QUANTITY("Precipitation quantity"),
    /**
     * The maximum sum of precipitation in mm read from a weather data file.
     */
    MAX_PRECIPITATION("Maximum precipitation quantity"),
    /**
     * The probability of rainy days read from a weather data file.
     */
    P_RAINY_DAYS("Probability of rainy days"),
    /**
     * The minimum humidity in % read from a weather data file.
     */
    MIN_HUMIDITY("Minumum humidity"),
    /**
     * The average humidity in % read from a weather data file.
     */
    AVG_HUMIDITY("Average humidity"),
    /**
     * The maximum humidity in % read from a weather data file.
     */
    MAX_HUMIDITY("Maximum humidity"),
    /**
     * The average wind intensity in km/h read from a weather data file.
     */
    AVG_WIND("Average wind"),
    /**
     * The sky state read from a weather data file.
     */
    SKY("Sky");
    private final String name;

    /**
     * 
     * Constructor for EnvironmentData.
     * 
     * @param name
     *            the data name
     */
    EnvironmentData(final String name) {
        this.name = name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // toString returns the readable label, for example "Average temperature", not the constant
        // name.
        return this.name;
    }
}
