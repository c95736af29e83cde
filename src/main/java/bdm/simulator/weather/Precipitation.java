/*
 * Rain intensities with minimum thresholds, plus hail and snow, which are returned only from a
 * random draw made below freezing.
 */
package bdm.simulator.weather;

import bdm.simulator.utilities.Interval;
import bdm.simulator.utilities.NumbUtil;
import bdm.simulator.utilities.Weight;

/**
 * 
 * This is the intensity of the precipitation
 *
 */
public enum Precipitation {
	
	CLEAR("Clear", 0.0),
	LIGHT_RAIN("Light rain", .1),
	MODERATE_RAIN("Moderate rain", 2.5),
	HEAVY_RAIN("Heavy rain", 10.5),
	VIOLENT_RAIN("Violent rain", 50.0),
	HAILSTORM("Hailstorm", .1),
	SNOWFALL("Snowfall", .1);

	private final String name;
	private final double minIntensity;

	private Precipitation(String name, double minIntensity) {
		this.name = name;
		this.minIntensity = minIntensity;
	}

	public double getMinIntensity() {
		return minIntensity;
	}

	public static Precipitation getPrecipitation(double intensity, double temperature) {
		if (temperature < 0.0 && intensity > 0.0) {
			// Weights 10, 1, 1 over 0..2 make hail and snow each come out roughly once in twelve
			// calls; a draw of 0 falls through to the rain scale.
			int draw = (int)(Math.round(NumbUtil.probRandDraw(new Interval<>(0, 2),
													new Weight[] { Weight.WEIGHT_10,
																   Weight.WEIGHT_1,
																   Weight.WEIGHT_1 })));
			if (draw == 1) {
				return Precipitation.HAILSTORM;
			} else if (draw == 2) {
				return Precipitation.SNOWFALL;
			}
		}
		// Scans only the rain constants from VIOLENT_RAIN down to LIGHT_RAIN and returns the
		// heaviest whose threshold is reached; 3.0 gives MODERATE_RAIN and 0.05 reaches the CLEAR
		// fallback.
		for (int i = Precipitation.VIOLENT_RAIN.ordinal(); i > 0; i--) {
			if (intensity >= Precipitation.values()[i].getMinIntensity()) {
				return Precipitation.values()[i];
			}
		}
		return Precipitation.CLEAR;
	}

	public String toString() {
		return this.name;
	}

}
