/*
 * Holds one weather or wind image and paints it stretched over the whole panel. setImage stores
 * the PathWeatherImages and loads its BufferedImage once; painting and sizing reuse that loaded
 * image.
 */
package bdm.gui.weather;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * The panel that shows one weather or wind image, stretched to its size.
 */
public class PanelImageWeatherWind extends JPanel implements IPanelImageWeather {

    private static final long serialVersionUID = -3021765476382712529L;

    private PathWeatherImages pathImage;
    private BufferedImage image;

    /**
     * @param pathImage
     *            the {@link PathWeatherImages} of the image shown first.
     */
    public PanelImageWeatherWind(final PathWeatherImages pathImage) {
        this.setImage(pathImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setImage(final PathWeatherImages image) {
        this.pathImage = image;
        // Loaded here, so each repaint draws the stored image without reloading it.
        this.image = image.getBufferedImageWeather();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintComponent(final Graphics g) {
        // Drawing on a copy lets dispose release it without touching the caller's Graphics.
        final Graphics g2 = g.create();
        // The aspect ratio is not kept: a 200x100 image in a 400x300 panel fills all 400x300
        // pixels.
        g2.drawImage(this.image, 0, 0, this.getWidth(), this.getHeight(), null);
        g2.dispose();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Dimension getPreferredSize() {
        return new Dimension(this.image.getWidth(), this.image.getHeight());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PathWeatherImages getPathImage() {
        return this.pathImage;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPathImage(final PathWeatherImages pathImage) {
        // Only the stored path changes; the painted image stays the one loaded by setImage.
        this.pathImage = pathImage;
    }
}
