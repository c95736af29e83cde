/*
 * Lays out a three-column weather strip and lets the controller rewrite its labels and swap its
 * images. The wind image is on the left, four text labels are in the middle, and the weather image
 * is on the right. Each text setter replaces the whole label, prefix included, so calls can come
 * in any order and be repeated. Each image setter hands the new path to its image panel and then
 * asks for a repaint.
 */
package bdm.gui.weather;

import bdm.simulator.place.ICity;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class represent the panel dedicated in the graphic interface of the
 * simulation relative to the informations about the weather outside the
 * apartment and its representation through some images.
 */
public class WeatherPanel extends JPanel implements IWeatherPanel {

    private static final long serialVersionUID = 1955781536535035926L;

    private final PanelImageWeatherWind weatherPanel, windPanel;

    private final JLabel city;
    private final JLabel outsideTemp;
    private final JLabel insideTemp;
    private final JLabel humidity;

    /**
     * Initializes the panel with all the weather informations displayed.
     */
    public WeatherPanel() {
        // One row and three columns with 4-pixel gaps, so the three components added at the end of
        // the constructor fill left to right.
        setLayout(new GridLayout(1, 3, 4, 4));
        // These two images stay on screen until the controller first calls setImageWeather or
        // setImageWind.
        this.weatherPanel = new PanelImageWeatherWind(PathWeatherImages.SNOWING_NIGHT);
        this.windPanel = new PanelImageWeatherWind(PathWeatherImages.WIND_LEVEL_0);
        final JPanel panelWeatherCenter = new JPanel(new GridLayout(4, 1, 4, 4));

        // The labels start with only their prefix, which is the same state resetInsideTemperature
        // restores for the inside temperature.
        this.city = new JLabel("City: ");
        this.outsideTemp = new JLabel("Outside Temperature: ");
        this.insideTemp = new JLabel("Inside Temperature: ");
        this.humidity = new JLabel("Humidity: ");

        panelWeatherCenter.add(city);
        panelWeatherCenter.add(outsideTemp);
        panelWeatherCenter.add(insideTemp);
        panelWeatherCenter.add(humidity);

        // The add order sets the columns: wind on the left, labels in the middle, weather on the
        // right.
        this.add(this.windPanel);
        this.add(panelWeatherCenter);
        this.add(this.weatherPanel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCity(final ICity city) {
        // The city must not be null; this gives text such as "City: Name, Nation".
        this.city.setText(new StringBuilder("City: ").append(city.getName()).append(", ").append(city.getNation())
                .toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setInsideTemp(final double insideTemp) {
        // Uses the default locale with one decimal, so 21.26 shows as "Inside Temperature: 21.3°"
        // and the separator may be a comma.
        this.insideTemp
                .setText(new StringBuilder("Inside Temperature: ")
                        .append(String.format("%.1f", insideTemp))
                        .append("\u00b0").toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOutsideTemp(final double outsideTemp) {
        this.outsideTemp.setText(new StringBuilder("Outside Temperature: ")
                .append(String.format("%.1f", outsideTemp))
                .append("\u00b0").toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setHumidity(final int humidity) {
        // The integer is shown as-is with a percent sign, so 65 gives "Humidity: 65%".
        this.humidity.setText(new StringBuilder("Humidity: ").append(humidity).append('%').toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setImageWeather(final PathWeatherImages pathWeather) {
        this.weatherPanel.setImage(pathWeather);
        // The repaint is requested after the image is set, so the panel is redrawn with the new
        // image.
        this.weatherPanel.repaint();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setImageWind(final PathWeatherImages pathWind) {
        this.windPanel.setImage(pathWind);
        this.windPanel.repaint();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void resetInsideTemperature() {
        // Returns the label to its bare prefix, so no value is shown until the next setInsideTemp.
        this.insideTemp.setText("Inside Temperature: ");
    }

}
