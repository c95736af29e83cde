package bdm.model.automanagement;

/**
 * This enumeration represents the level of temperature that the heater can have.
 */
public enum Temperature {

    /**
     * Degrees rise with the level, in steps of 2.
     */
    LEVEL_1(1, 40.0),
    LEVEL_2(2, 42.0),
    LEVEL_3(3, 44.0),

    LEVEL_4(4, 46.0),

    LEVEL_5(5, 48.0),

    LEVEL_6(6, 50.0),

    LEVEL_7(7, 52.0),

    LEVEL_8(8, 54.0),

    LEVEL_9(9, 56.0),

    LEVEL_10(10, 58.0);

    private final int level;
    private final double degrees;

    private Temperature(final int level, final double degrees) {
        this.level = level;
        this.degrees = degrees;
    }

    /**
     * @return the level
     */
    public int getLevel() {
        return level;
    }

    /**
     * @return the degrees
     */
    public double getDegrees() {
        return degrees;
    }
}
