package bdm.gui.maingui;

import bdm.gui.enumeration.SetDevices;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Map;

import javax.swing.JButton;

/**
 * 
 * interface of the JPanel with background.
 *
 */
public interface IJPanelWithBackgr {

    /**
     * @param device JButton switch it to on.
     */
    void setImageDeviceOn(JButton device);

    /**
     * @param device JButton switch it to off.
     */
    void setImageDeviceOff(JButton device);

    /**
     * 
     * @param lamp that is changed
     * @param level where it must be set the image
     */
    void setImageLamp(JButton lamp, int level);

    /**
     * @return Map with JButton.
     */
    Map<SetDevices, JButton> getButtonsMap();

    /**
     * @param g the Graphics object to paint with.
     */
    void paintComponent(Graphics g);

    /**
     * @return dimension of apartment'image.
     */
    Dimension getPreferredSize();
}
