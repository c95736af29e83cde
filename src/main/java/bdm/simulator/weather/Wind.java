/*
 * Wind-speed classes with ascending minimum speeds; getWind maps a speed to its class.
 */
package bdm.simulator.weather;

/**
 * 
 * This is the speed of the air
 *
 */
public enum Wind {
	
	CALM("Calm", 0.0),
	LIGHT_AIR("Light air", 1.1),
	LIGHT_BREEZE("Light breeze", 5.5),
	GENTLE_BREEZE("Gentle breeze", 11.9),
	MODERATE_BREEZE("Moderate breeze", 19.7),
	FRESH_BREEZE("Fresh breeze", 28.7),
	STRONG_BREEZE("Strong breeze", 38.8),
	HIGH_WIND("High wind", 49.9),
	FRESH_GALE("Fresh gale", 61.8),
	STRONG_GALE("Strong gale", 74.6),
	STORM("Storm-force wind", 88.1),
	VIOLENT_STORM("Violent storm-force wind", 102.4),
	HURRICANE("Hurricane-force wind", 117.4);
	
	private final String name;
	private final double minSpeed;
	
	private Wind(String name, double minSpeed) {
		this.name = name;
		this.minSpeed = minSpeed;
	}
	
	public double getMinSpeed() {
		return minSpeed;
	}
	
	/**
	 * Scans from HURRICANE down and returns the first class whose minimum the speed reaches, so
	 * order must stay ascending; 20.0 gives MODERATE_BREEZE (19.7), and negative speeds or NaN
	 * match nothing and fall back to CALM.
	 */
	public static Wind getWind(double speed) {
		for (int i = Wind.values().length - 1; i >= 0; i--) {
			if (speed >= Wind.values()[i].getMinSpeed()) {
				return Wind.values()[i];
			}
		}
		return Wind.CALM;
	}
	
	public String toString() {
		return this.name;
	}

}
