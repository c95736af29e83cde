package bdm.simulator.place;

/**
 * 
 * The Enumeration Hemisphere. 
 * Define the world hemisphere with Northern or Southern.
 * Override toString method.
 * 
 */
public enum Hemisphere {
    /**
     * Northern hemisphere north of earth's equator.
     */
    NORTHERN("Northern"),
    /**
     * Southern hemisphere south of earth's equator.
     */
    SOUTHERN("Southern");
    private final String name;

    /**
     * 
     * Constructor for Hemisphere.
     * 
     * @param name
     *            the Hemisphere name
     */
    Hemisphere(final String name) {
        // The stored name is only used by toString; name() still returns the constant identifier.
        this.name = name;
    }


	/**
	 * {@inheritDoc}
	 */
    @Override
    public String toString() {
		// The label gets " Hemisphere" appended, so NORTHERN prints "Northern Hemisphere" while
		// the stored name stays "Northern".
		return new StringBuilder(String.valueOf(this.name)).append(" Hemisphere").toString();
    }
    }
