package bdm.simulator.weather;

/**
 * 
 * This represents how much cloudless the sky is
 *
 */
public enum Sky {
	
	/**
	 * Ordered from least to most cloudy, so ordinal order follows cloudiness.
	 */
	SUNNY("Sunny"),
	PARTLY_SUNNY("Partly sunny"),
	MOSTLY_SUNNY("Mostly sunny"),
	PARTLY_CLOUDY("Partly cloudy"),
	MOSTLY_CLOUDY("Mostly cloudy"),
	CLOUDY("Cloudy");
	
	private final String name;
	
	private Sky(String name) {
		this.name = name;
	}
	 
	public String toString() {
		return this.name;
	}

}
