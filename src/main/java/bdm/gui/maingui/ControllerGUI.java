package bdm.gui.maingui;

import java.io.File;

/**
 * Tells the file chooser of the first window where to start.
 */
public class ControllerGUI {

    /**
     * @return the working directory.
     */
    public File getCurrentFile() {
        // user.dir is the directory the JVM was started from, so the chooser opens there whatever
        // was picked before.
        return new File(System.getProperty("user.dir"));
    }
}
