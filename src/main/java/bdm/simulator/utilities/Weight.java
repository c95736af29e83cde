/*
 * Discrete weights declared in ascending value order; getWeight rounds a number to the nearest
 * declared value.
 */
package bdm.simulator.utilities;

/**
 * A discrete weight, used for weighted averages and weighted random draws
 *
 */
public enum Weight {
	
	WEIGHT_0("Zero weight", 0),
	WEIGHT_1("First weight", 1),
	WEIGHT_2("Second weight", 2),
	WEIGHT_3("Third weight", 3),
	WEIGHT_4("Fourth weight", 4),
	WEIGHT_5("Fifth weight", 5),
	WEIGHT_10("Tenth weight", 10),
	WEIGHT_20("Twentieth weight", 20),
	WEIGHT_30("Thirtieth weight", 30),
	WEIGHT_40("Fortieth weight", 40),
	WEIGHT_50("Fiftieth weight", 50),
	WEIGHT_60("Sixtieth weight", 60),
	WEIGHT_70("Seventieth weight", 70),
	WEIGHT_80("Eightieth weight", 80),
	WEIGHT_90("Ninetieth weight", 90),
	WEIGHT_100("One-hundredth weight", 100),
	WEIGHT_200("Two-hundredth weight", 200);
	
	private final String name;
	private final int value;
	
	private Weight(String name, int value) {
		this.name = name;
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Compares value with the midpoint between each pair of neighbouring constants and returns the
	 * lower one on ties, so declaration order must stay ascending; 7 and 7.5 both give WEIGHT_5
	 * (midpoint 7.5), and anything above 150 falls through to WEIGHT_200.
	 */
	public static Weight getWeight(double value) {
		for (int i = 0; i < Weight.values().length - 1; i++) {
			double avgWeights = (double)(Weight.values()[i].value + Weight.values()[i + 1].value) / 2;
			if (value <= avgWeights) {
				return Weight.values()[i];
			}
		}
		return Weight.values()[Weight.values().length - 1];
	}
	 
	public String toString() {
		return this.name;
	}

}
