package bdm.controller;

import java.io.IOException;

/**
 * This the entry class of the software. Calling {@link Controller#start()} will launch the software.
 */
public class EntryPoint {

    /**
     * @param args not used
     * @throws IOException does not occur
     */
    public static void main(final String[] args) throws IOException {
        // All setup and the event wiring take place in start(); after that the program is driven
        // by Swing events and simulation updates.
        Controller.getController().start();
    }
}
