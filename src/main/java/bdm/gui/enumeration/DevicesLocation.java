package bdm.gui.enumeration;

/**
 * It enumerates all location of the devices to do by user on the flat,
 * with attribute that contain their position and their dimension on the view.
 */
public enum DevicesLocation {

	/**
	 * Each entry is position x, position y, width, height and starting image; every device starts
	 * with its off image.
	 */
	TELEVISION_LOC(3.5, 1.5, 9, 10, PathDevicesImages.TELEVISION_OFF),
	LAMP_KITCHEN_LOC(8, 8, 20, 15, PathDevicesImages.LAMP_OFF),
	/**
	 * Several lamps share the same size and off image but differ only in position.
	 */
	LAMP_DINING_ROOM_LOC(2.7, 4.3, 20, 15, PathDevicesImages.LAMP_OFF),
	LAMP_LIVING_ROOM_LOC(2.7, 1.9, 20, 15, PathDevicesImages.LAMP_OFF),
	LAMP_BEDROOM_SE_LOC(1.4, 1.5, 20, 15, PathDevicesImages.LAMP_OFF),
	LAMP_BEDROOM_SW_LOC(1.6, 1.5, 20, 15, PathDevicesImages.LAMP_OFF),
	LAMP_BEDROOM_NE_LOC(1.4, 4.0, 20, 15, PathDevicesImages.LAMP_OFF),
	COMPUTER_LOC(1.75, 1.3, 10, 12, PathDevicesImages.COMPUTER_OFF), 
	HEATER_LOC(1.4, 1.3, 11, 12, PathDevicesImages.HEATER_OFF),
	WASHING_MACHINE_LOC(2.3, 2.3, 10, 10, PathDevicesImages.WASHING_MACHINE_OFF),
	DISHWASHER_LOC(3.8, 7.0, 12, 11, PathDevicesImages.DISHWASHER_OFF),
	OVEN_LOC(12, 16, 14, 18, PathDevicesImages.OVEN_OFF),
	ALLARM_LOC(5, 3, 12, 12, PathDevicesImages.ALLARM_OFF);
	
	/**
	 * Position and size values are doubles so fractional values such as 2.7 can be given; how they
	 * map to pixels is decided by the caller.
	 */
	private double posX;
	private double posY;
	private double dimX;
	private double dimY;
	private PathDevicesImages pathImage;

	DevicesLocation(final double posX, final double posY, 
			final double dimX, final double dimY,
			final PathDevicesImages pathImage) {
		this.posX = posX;
		this.posY = posY;
		this.dimX = dimX;
		this.dimY = dimY;
		this.pathImage = pathImage;
	}

	/**
	 * @return the x position
	 */
	public double getPosX() {
		return this.posX;
	}

	/**
	 * @return the y position
	 */
	public double getPosY() {
		return this.posY;
	}

	/**
	 * @return the x dimension
	 */
	public double getDimX() {
		return this.dimX;
	}

	/**
	 * @return the y dimension
	 */
	public double getDimY() {
		return this.dimY;
	}
	
	/**
	 * @return the path of the image about this device
	 */
	public PathDevicesImages getPathImage() {
		return this.pathImage;
	}
}
