package bdm.gui.weather;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * This enumeration summarize all the weather conditions shown in the screen.
 * You can get the {@link BufferedImage} of the image path and, in the case of
 * the wind you can obtain the images of the all levels of it.
 *
 */
public enum PathWeatherImages {

    /**
     * Constants from WIND_LEVEL_0 through WIND_LEVEL_3 must stay consecutive and keep their
     * positions, because getWindPathImages indexes values() by ordinal.
     */
    SUNNY("/bdm/gui/images/weather/uncloudingDay.jpg"),

    UNCLOUDIN_NIGHT("/bdm/gui/images/weather/uncloudingNight.jpg"),

    CLOUDING_DAY("/bdm/gui/images/weather/cloudDay.jpg"),

    CLOUDING_NIGHT("/bdm/gui/images/weather/cloudNight.jpg"),

    RAINING_DAY("/bdm/gui/images/weather/rainDay.jpg"),

    RAINING_NIGHT("/bdm/gui/images/weather/rainNight.jpg"),

    SNOWING_DAY("/bdm/gui/images/weather/snowDay.jpg"),

    SNOWING_NIGHT("/bdm/gui/images/weather/snowNight.jpg"),

    WIND_LEVEL_0("/bdm/gui/images/weather/windLevel0.jpg"),

    WIND_LEVEL_1("/bdm/gui/images/weather/windLevel1.jpg"),

    WIND_LEVEL_2("/bdm/gui/images/weather/windLevel2.jpg"),

    WIND_LEVEL_3("/bdm/gui/images/weather/windLevel3.jpg"),

    INITIAL_WEATHER("/bdm/gui/images/weather/initialWeather.jpg"),

    INITIAL_WIND("/bdm/gui/images/weather/initialWind.jpg");

    private static final int N_WIND_IMAGES = 4;
    /**
     * Ordinal of WIND_LEVEL_0; reordering or inserting constants before it shifts the wind array
     * onto the wrong images.
     */
    private static final int FIRST_WIND_IMAGE = 8;
    private String pathImage;

    private PathWeatherImages(final String pathImage) {
        this.pathImage = pathImage;
    }

    /**
     * @return the {@link BufferedImage} of the current image path.
     */
    public BufferedImage getBufferedImageWeather() {
        BufferedImage image = null;
        // The path starts with a slash, so it resolves from the classpath root rather than
        // relative to this package.
        final URL urlImage = this.getClass().getResource(pathImage);
        // Any failure, including a missing resource, is printed and swallowed, so callers can
        // receive null and must handle it.
        try {
            image = ImageIO.read(urlImage);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return image;
    }

    /**
     * @return the array of images relative to the wind condition.
     */
    public static PathWeatherImages[] getWindPathImages() {
        final PathWeatherImages[] wind = new PathWeatherImages[N_WIND_IMAGES];
        for (int i = 0; i < N_WIND_IMAGES; i++) {
            // With FIRST_WIND_IMAGE 8 this copies ordinals 8 to 11, so index i of the result is
            // wind level i.
            wind[i] = PathWeatherImages.values()[i + FIRST_WIND_IMAGE];
        }
        return wind;
    }
}
