/*
 * Maps each device state to an image resource on the classpath and loads that image on request.
 * Each device has one off image and one on image. The lamp instead has an off image plus five more
 * named by number pairs, from 1-2 to 9-10.
 */
package bdm.gui.enumeration;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

/** This enumeration contains all the path name of the images of the devices.*/
public enum PathDevicesImages {

	COMPUTER_OFF ("/bdm/gui/images/devices/computerOff.jpg"),
	COMPUTER_ON ("/bdm/gui/images/devices/computerOn.jpg"),
	ALLARM_OFF ("/bdm/gui/images/devices/allarmOff.jpg"),
	ALLARM_ON ("/bdm/gui/images/devices/allarmOn.jpg"),
	TELEVISION_OFF ("/bdm/gui/images/devices/televisionOff.jpg"),
	TELEVISION_ON ("/bdm/gui/images/devices/televisionOn.jpg"),
	DISHWASHER_OFF ("/bdm/gui/images/devices/dishwasherOff.jpg"),
	DISHWASHER_ON ("/bdm/gui/images/devices/dishwasherOn.jpg"),
	WASHING_MACHINE_OFF ("/bdm/gui/images/devices/washingMachineOff.jpg"),
	WASHING_MACHINE_ON ("/bdm/gui/images/devices/washingMachineOn.jpg"),
	OVEN_OFF ("/bdm/gui/images/devices/ovenOff.jpg"),
	OVEN_ON ("/bdm/gui/images/devices/ovenOn.jpg"),
	HEATER_OFF ("/bdm/gui/images/devices/heaterOff.jpg"),
	HEATER_ON ("/bdm/gui/images/devices/heaterOn.jpg"),
	LAMP_OFF ("/bdm/gui/images/devices/lampOff.jpg"),
	LAMP_1_2 ("/bdm/gui/images/devices/lamp1-2.jpg"),
	LAMP_3_4 ("/bdm/gui/images/devices/lamp3-4.jpg"),
	LAMP_5_6 ("/bdm/gui/images/devices/lamp5-6.jpg"),
	LAMP_7_8 ("/bdm/gui/images/devices/lamp7-8.jpg"),
	LAMP_9_10 ("/bdm/gui/images/devices/lamp9-10.jpg");

	private String pathImage;

	PathDevicesImages(final String pathImage) {
		this.pathImage = pathImage;
	}

	/**
	 * @return the path of the image
	 */
	public String getPathImage() {
		return this.pathImage;
	}

	/**
	 * @return the image buffered of this device
	 */
	public BufferedImage getBufferedImageDevice() {
		BufferedImage image = null;

		// The leading slash makes getResource resolve the path from the classpath root, not from
		// this enum's package. A missing file gives a null URL.
		final URL urlImage = getClass().getResource(this.pathImage);
		try {
			image = ImageIO.read(urlImage);
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		
		return image;
	}
}
