package bdm.simulator.place;

/**
 * 
 * The Class City. 
 * Concrete implementation of ICity.
 * 
 */
public class City implements ICity {

    private final String name;
    private final String nation;
    private final Hemisphere hemisphere;

    /**
     * 
     * Constructor for City.
     * 
     * @param name
     *            the city name
     * @param nation
     *            the nation where the city is located 
     * @param hemisphere
     *            the world hemisphere where the city is located 
     */
    public City(final String name, final String nation, final Hemisphere hemisphere) {
        // Fields are stored as given with no null checks; any of name, nation or hemisphere may be
        // null if the caller passes null.
        this.name = name;
        this.nation = nation;
        this.hemisphere = hemisphere;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public String getName() {
        return this.name;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public String getNation() {
        return this.nation;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public Hemisphere getHemisphere() {
        return this.hemisphere;
    }

   /**
    * {@inheritDoc}
    */
    @Override
    public String toString() {
		// String.valueOf turns a null name into "null" here, while a null nation is appended as
		// "null" by the builder, so toString never throws on missing fields.
		return new StringBuilder(String.valueOf(this.name)).append(", ").append(this.nation).toString();
    }
}
