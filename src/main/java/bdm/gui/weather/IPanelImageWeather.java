package bdm.gui.weather;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Defines the interface between the panel of the GUI in which the weather
 * images are displayed and the controller. It allows to handle weather images.
 */
public interface IPanelImageWeather {

    /**
     * Sets the image of the panel.
     * 
     * @param image
     *            the {@link PathWeatherImages} of the image shown in the
     *            {@link JPanel}.
     */
    void setImage(PathWeatherImages image);

    /**
     * Repaint the panel of the image.
     * 
     * @param g
     *            the component of the {@link JFrame}.
     */
    void paintComponent(Graphics g);

    /**
     * @return the preferred {@link JPanel} size.
     */
    Dimension getPreferredSize();

    /**
     * @return the {@link PathWeatherImages} of the current image shown in the
     *         {@link JPanel}.
     */
    PathWeatherImages getPathImage();

    /**
     * Sets the the {@link PathWeatherImages} of the current image graphically
     * shown in the {@link JPanel}.
     * 
     * @param pathImage
     *            the {@link PathWeatherImages} to be set
     */
    void setPathImage(PathWeatherImages pathImage);
}
