/*
 * Draws an apartment picture as this panel's background and puts one DeviceButton on it for each
 * SetDevices constant, built from the DevicesLocation entry at the same ordinal. The buttons
 * change pictures by moving through the PathDevicesImages order. setImageDeviceOn steps from an
 * even entry to the next odd one, setImageDeviceOff steps from an odd entry back to the even one,
 * and setImageLamp picks an entry from a lamp level. The button map is filled once in the
 * constructor and is handed out only as a copy.
 */
package bdm.gui.maingui;

import bdm.gui.enumeration.DevicesLocation;
import bdm.gui.enumeration.PathDevicesImages;
import bdm.gui.enumeration.SetDevices;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JPanel;

class JPanelWithBackgr extends JPanel implements IJPanelWithBackgr {

    /**
     * Dummy UID.
     */
    private static final long serialVersionUID = -1976746597388289956L;

    /**
     * Next or Previous Button Index.
     */
    private static final int NEXT_PREV_INDEX = 1;

    /**
     * The lamp's images start index.
     */
    private static final int START_INDEX_LAMP = 14;

    /**
     * Appartment Images Path.
     */
    private static final String PATH_APARTMENT = "/bdm/gui/images/devices/apartment.jpg";

    /**
     * Apartment's image.
     */
    private BufferedImage imgApartment;

    /**
     * Buttons Map.
     */
    private final Map<SetDevices, JButton> buttonsMap;

    /**
     * constructor: creates JPanel with background.
     */
    public JPanelWithBackgr() {
        this.buttonsMap = new HashMap<>();

        // loads the image of the apartment.
        try {
            // If the resource is missing, getResource returns null and ImageIO.read throws; the
            // catch only prints the error, so imgApartment stays null.
            final URL urlApartment = getClass().getResource(PATH_APARTMENT);
            this.imgApartment = ImageIO.read(urlApartment);
        } catch (final Exception e) {
            System.out.println(new StringBuilder("ERRORE:").append(e.toString()).toString());
        }

        // creates the map and the JButton.
        for (int i = 0; i < SetDevices.values().length; i++) {
            // The i-th SetDevices constant is paired with the i-th DevicesLocation constant, so
            // both enums must list devices in the same order, and DevicesLocation needs at least
            // as many constants.
            this.buttonsMap.put(SetDevices.values()[i],
                    new DeviceButton.Builder().panel(this)
                        .image(DevicesLocation.values()[i].getPathImage().getBufferedImageDevice())
                        .pathImage(DevicesLocation.values()[i].getPathImage().getPathImage())
                        .indexPosX(DevicesLocation.values()[i].getPosX())
                        .indexPosY(DevicesLocation.values()[i].getPosY())
                        .indexDimX(DevicesLocation.values()[i].getDimX())
                        .indexDimY(DevicesLocation.values()[i].getDimY()).build());
            // The button's position here is not final, because DeviceButton resets its own bounds
            // from this panel's size each time it paints.
            this.add(this.buttonsMap.get(SetDevices.values()[i]));
        }
    }

    @Override
    public void setImageDeviceOn(final JButton device) {
        // The cast only works for buttons created by this panel, such as those from getButtonsMap;
        // any other JButton throws ClassCastException.
        final DeviceButton button = (DeviceButton) device;
        final String pathCurrent = button.getPathImage();
        BufferedImage newBufImage = null;
        boolean stop = false;
        final PathDevicesImages[] vector = PathDevicesImages.values();
        /**
         *  --- search path ---
         */
        for (int i = 0; i < PathDevicesImages.values().length && !stop; i++) {
            // Only the first entry whose path matches is used; if no entry matches, the button is
            // left as it is.
            if (vector[i].getPathImage().equals(pathCurrent)) {
                // A match at an even index, for example 4, moves the button to entry 5; a match at
                // an odd index changes nothing, so calling this twice has the same effect as
                // calling it once.
                if (i % 2 == 0) {
                    /**
                     * --- i is even (0, 2, 4...) ---.
                     */
                    newBufImage = PathDevicesImages.values()[i + NEXT_PREV_INDEX].getBufferedImageDevice();
                    button.setPathImage(PathDevicesImages.values()[i + NEXT_PREV_INDEX].getPathImage());
                    button.setImage(newBufImage);
                    button.repaint();
                }
                stop = true;
            }
        }
    }

    @Override
    public void setImageDeviceOff(final JButton device) {
        final DeviceButton button = (DeviceButton) device;
        final String pathCurrent = button.getPathImage();
        BufferedImage newBufImage = null;
        boolean stop = false;
        final PathDevicesImages[] vector = PathDevicesImages.values();
        /**
         *  --- search path ---
         */
        for (int i = 0; i < PathDevicesImages.values().length && !stop; i++) {
            if (vector[i].getPathImage().equals(pathCurrent)) {
                // This mirrors setImageDeviceOn: a match at odd index 5 moves the button back to
                // entry 4, and a match at an even index changes nothing.
                if (i % 2 != 0) {
                    /**
                     * --- i is odd (1, 3, 5...) ---.
                     */
                    newBufImage = PathDevicesImages.values()[i - NEXT_PREV_INDEX].getBufferedImageDevice();
                    button.setPathImage(PathDevicesImages.values()[i - NEXT_PREV_INDEX].getPathImage());
                    button.setImage(newBufImage);
                    button.repaint();
                }
                stop = true;
            }
        }
    }

    @Override
    public void setImageLamp(final JButton lamp, final int level) {
        final DeviceButton button = (DeviceButton) lamp;
        // Integer division maps two levels to each picture: level 0 gives index 14, levels 1 and 2
        // give 15, and level 3 gives 16. The path is not updated, so getPathImage still returns
        // the previous path.
        button.setImage(PathDevicesImages.values()[(level + 1) / 2 + START_INDEX_LAMP].getBufferedImageDevice());
        button.repaint();
    }

    @Override
    public Map<SetDevices, JButton> getButtonsMap() {
        // The map itself is copied, but the buttons in it are the same objects that sit on this
        // panel.
        return new HashMap<>(this.buttonsMap);
    }

    @Override
    public void paintComponent(final Graphics g) {
        // Drawing happens on a copy of g, so disposing it leaves the caller's Graphics usable; the
        // picture is stretched to the panel's current size.
        final Graphics g2 = g.create();
        // draws the image on this panel.
        g2.drawImage(this.imgApartment, 0, 0, this.getWidth(), this.getHeight(), null);
        // Disposing the Graphics object
        g2.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        // returns appartment's dimensions
        return new Dimension(this.imgApartment.getWidth(), this.imgApartment.getHeight());
    }
}
