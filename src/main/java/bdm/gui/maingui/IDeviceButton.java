package bdm.gui.maingui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Interface of class for making a DeviceButton.
 */
public interface IDeviceButton {

    /**
     * @return the image path of this button.
     */
    String getPathImage();

    /**
     * @param pathImage to set the new path of this button.
     */
    void setPathImage(String pathImage);

    /**
     * @param image, the new image of this button.
     */
    void setImage(BufferedImage image);

    /**
     * @param g the Graphics object to paint with.
     */
    void paintComponent(Graphics g);

    /**
     * @return the image of this button.
     */
    BufferedImage getImage();

    /**
     * @return dimension of the image.
     */
    Dimension getPreferrideSize();
}
