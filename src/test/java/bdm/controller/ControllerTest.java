/*
 * Drives the whole Swing program through its real window rather than through mocks:
 * EntryPoint.main runs on its own thread, and the tests then find components by walking the window
 * tree and find dialogs by title among the open windows. Buttons that may open a modal dialog are
 * clicked with invokeLater, and the test thread answers the dialog; other buttons are clicked with
 * invokeAndWait, so their effects are done when the call returns. State is shared through static
 * singletons (MainGUI, Environment, Controller, Heater) and the static enum buttons, so
 * NAME_ASCENDING ordering of the test01 to test11 names is what keeps each test's starting state.
 * Waits poll with a bound of about fifteen seconds instead of sleeping a fixed time.
 */
package bdm.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bdm.gui.enumeration.PathDevicesImages;
import bdm.gui.enumeration.SetDevices;
import bdm.gui.enumeration.SetOnOffDevices;
import bdm.gui.enumeration.SetSpeedButtons;
import bdm.gui.maingui.DeviceButton;
import bdm.gui.maingui.MainGUI;
import bdm.gui.time.DatePanel;
import bdm.gui.time.TimePanel;
import bdm.gui.weather.PanelImageWeatherWind;
import bdm.gui.weather.PathWeatherImages;
import bdm.model.onoffdevices.Heater;
import bdm.simulator.datetime.DayTime;
import bdm.simulator.environment.Environment;
import bdm.simulator.utilities.DayTimeSlot;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The program's jobs, one test each, in the order a user meets them: the program is started once,
 * as EntryPoint starts it, and each test goes on from where the one before left it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ControllerTest {

    /**
     * Taken from the look and feel so they match the localized texts of JOptionPane's buttons,
     * which press() matches exactly.
     */
    private static final String OK = UIManager.getString("OptionPane.okButtonText");
    private static final String CANCEL = UIManager.getString("OptionPane.cancelButtonText");
    private static final String AUTO_MANAGEMENT = "Auto-Management";
    /**
     * test01 joins this thread and requires main to have returned within ten seconds of a valid
     * file being chosen.
     */
    private static Thread program;

    @BeforeClass
    public static void startProgram() {
        // main runs off the test thread so that the test thread stays free to answer the dialogs
        // main opens.
        program = new Thread(() -> {
            try {
                EntryPoint.main(new String[0]);
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions, so they are wrapped to escape the
                // lambda.
                throw new IllegalStateException(e);
            }
        });
        program.start();
    }

    private static void waitUntil(final BooleanSupplier condition) throws InterruptedException {
        // Up to 150 polls 100 ms apart, about 15 seconds; the assert afterwards checks once more,
        // so a condition that never becomes true fails the test instead of letting it go on.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets the event thread finish what it is doing. */
    private static void idle() throws Exception {
        // invokeAndWait returns only after every event queued before this empty task has run, so
        // effects of earlier invokeLater clicks are visible afterwards.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Depth-first and parent before children, the root included, so get(0) on the result is the
     * first match in tree order.
     */
    private static <T> List<T> find(final Component component, final Class<T> type) {
        final List<T> found = new ArrayList<>();
        if (type.isInstance(component)) {
            found.add(type.cast(component));
        }
        if (component instanceof Container) {
            for (final Component child : ((Container) component).getComponents()) {
                found.addAll(find(child, type));
            }
        }
        return found;
    }

    private static JDialog dialog(final String title) throws InterruptedException {
        final List<JDialog> shown = new ArrayList<>();
        waitUntil(() -> {
            // Matches the exact title among showing dialogs; since the list is filled again on
            // each poll, including the final recheck, it may hold duplicates, which is harmless
            // because only the first is used.
            Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && w instanceof JDialog
                    && title.equals(((JDialog) w).getTitle())).forEach(w -> shown.add((JDialog) w));
            return !shown.isEmpty();
        });
        return shown.get(0);
    }

    /** Presses a button of the dialog with this title and returns the dialog's message. */
    private static String press(final String title, final String button) throws Exception {
        final JDialog dialog = dialog(title);
        // Read before the click, because the dialog is gone afterwards; String.valueOf turns a
        // non-String message into text.
        final String text = String.valueOf(find(dialog, JOptionPane.class).get(0).getMessage());
        // findFirst().get() throws NoSuchElementException when no button carries that text.
        click(find(dialog, JButton.class).stream().filter(b -> button.equals(b.getText())).findFirst().get());
        // Waiting for the close keeps the next dialog() lookup from finding this same dialog
        // again.
        waitUntil(() -> !dialog.isShowing());
        return text;
    }

    /** Clicks on the event thread without waiting, since a click may open a modal dialog. */
    private static void click(final AbstractButton button) {
        // doClick runs the listeners inline, and a listener that shows a modal dialog does not
        // return until it closes; invokeAndWait here would stall the test thread, which is the one
        // that must close it.
        SwingUtilities.invokeLater(button::doClick);
    }

    private static void clickAndWait(final AbstractButton button) throws Exception {
        // Only for buttons that open no modal dialog; returns once their listeners have finished.
        SwingUtilities.invokeAndWait(button::doClick);
    }

    private static JButton button(final SetOnOffDevices action) {
        return action.getButton();
    }

    private static JButton button(final SetSpeedButtons speed) {
        return speed.getButton();
    }

    private static DeviceButton device(final SetDevices device) {
        return (DeviceButton) MainGUI.getMainGUI().getFacade().getMap().get(device);
    }

    private static boolean shows(final SetDevices device, final PathDevicesImages image) {
        // Compares just the pixel at (1,1) of the shown image and the reference image, so two
        // images count as the same when that one pixel matches.
        return device(device).getImage().getRGB(1, 1) == image.getBufferedImageDevice().getRGB(1, 1);
    }

    private static JLabel label(final String prefix) {
        // Throws NoSuchElementException when no label starts with the prefix.
        return find(MainGUI.getMainGUI(), JLabel.class).stream().filter(l -> l.getText().startsWith(prefix))
                .findFirst().get();
    }

    private static String insideTemperature(final double degrees) {
        // %.1f follows the default locale, so 20.0 gives "Inside Temperature: 20.0°" with a dot
        // separator and "20,0" where the locale uses a comma.
        return "Inside Temperature: " + String.format("%.1f", degrees) + "\u00b0";
    }

    /**
     * values needs at least fields.length entries, otherwise ArrayIndexOutOfBoundsException; extra
     * values are ignored.
     */
    private static void setFields(final JTextField[] fields, final String... values) {
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
    }

    /** The time the window shows; the clock's thread rewrites the fields, so a blank one is read again. */
    private static LocalTime shownTime() {
        final JTextField[] fields = TimePanel.getDisplayTime();
        try {
            return LocalTime.of(Integer.parseInt(fields[0].getText()), Integer.parseInt(fields[1].getText()),
                    Integer.parseInt(fields[2].getText()));
        } catch (NumberFormatException e) {
            // Retries until all three fields parse.
            return shownTime();
        }
    }

    /** The time the clock moves on by at its next two ticks. */
    private static Duration step() throws InterruptedException {
        // times[0] may be read partway through a tick, so the step is taken between the two
        // changes seen after it; at normal speed 00:00:05 → 00:00:06 → 00:00:07 gives one second.
        final LocalTime[] times = new LocalTime[3];
        times[0] = shownTime();
        for (int i = 1; i < times.length; i++) {
            final LocalTime before = times[i - 1];
            waitUntil(() -> !shownTime().equals(before));
            // Gives the clock's thread time to finish writing all three fields before they are
            // read.
            Thread.sleep(200);
            times[i] = shownTime();
        }
        return Duration.between(times[1], times[2]);
    }

    private static void select(final SetDevices device) throws Exception {
        // Selecting a device opens no dialog, so the click is waited for.
        clickAndWait(device(device));
    }

    /** Answers the level dialog that a click on SET LEVEL opens. */
    private static void chooseLevel(final String level, final String button) throws Exception {
        // SET_LEVEL opens a modal dialog, so it is clicked without waiting; the level is chosen in
        // the combo box before the button is pressed.
        click(button(SetOnOffDevices.SET_LEVEL));
        find(dialog("SET LEVEL LAMP/HEATER"), JComboBox.class).get(0).setSelectedItem(level);
        press("SET LEVEL LAMP/HEATER", button);
        idle();
    }

    /** Programs the selected device's switch-on or switch-off at the time its dialog proposes. */
    private static void program(final SetOnOffDevices action, final String title) throws Exception {
        click(button(action));
        final JDialog dialog = dialog(title);
        // The dialog's first button in tree order is the one the ProgON and ProgOFF dialogs accept
        // with; it closes the dialog, so waiting is possible here.
        clickAndWait(find(dialog, JButton.class).get(0));
    }

    private static void assertEnabled(final boolean... expected) {
        for (int i = 0; i < expected.length; i++) {
            // Checks the SetOnOffDevices buttons in declaration order, as many as values were
            // given; the message is the constant's name, so a failure says which button differs.
            assertEquals(SetOnOffDevices.values()[i].name(), expected[i], SetOnOffDevices.values()[i].getButton().isEnabled());
        }
    }

    private static void chooseFile(final String path) throws Exception {
        // The dialog's first text field takes the path, and OK submits it.
        find(dialog("Select your file"), JTextField.class).get(0).setText(path);
        press("Select your file", OK);
    }

    @Test
    public void test01LoadingTheWeatherFile() throws Exception {
        // An empty path is refused: the wind panel still shows its initial image and an error
        // dialog names InvalidFileException, and the same file dialog is then offered again.
        chooseFile("");
        assertEquals(PathWeatherImages.INITIAL_WIND, find(MainGUI.getMainGUI(), PanelImageWeatherWind.class).get(0).getPathImage());
        assertTrue(press("Error", OK).contains("InvalidFileException"));
        chooseFile("data/weather.txt");
        // Bounded wait; the next assert requires main to have finished.
        program.join(10000);
        assertFalse(program.isAlive());
        assertEquals("City: Bologna, Italy", label("City: ").getText());
    }

    @Test
    public void test02StartDateAndTime() throws Exception {
        // 31/02 is not a real date, so PLAY must be refused with an error dialog.
        setFields(DatePanel.getDisplayDate(), "31", "02", "2023");
        setFields(TimePanel.getDisplayTime(), "23", "59", "58");
        click(button(SetSpeedButtons.PLAY));
        // The expected text matches the program's message exactly as it is spelled.
        assertEquals("Invalide Date/Time Inserted", press("Error", OK));
        // After 1.5 s the seconds field still shows 58 and the device buttons are still disabled,
        // which shows the clock did not start.
        Thread.sleep(1500);
        assertEquals("58", TimePanel.getDisplayTime()[2].getText());
        assertFalse(device(SetDevices.OVEN_ACT).isEnabled());

        // Starting at 23:59:58 on 10/07 the clock crosses midnight within seconds, turning the day
        // field to 11 and enabling the device buttons.
        setFields(DatePanel.getDisplayDate(), "10", "07", "2023");
        clickAndWait(button(SetSpeedButtons.PLAY));
        waitUntil(() -> DatePanel.getDisplayDate()[0].getText().equals("11"));
        assertTrue(device(SetDevices.OVEN_ACT).isEnabled());
    }

    @Test
    public void test03RunningTheClock() throws Exception {
        // At the starting speed each tick adds one second; one PLAY_FASTER makes it one minute,
        // and PLAY_SLOWER brings it back.
        assertEquals(Duration.ofSeconds(1), step());
        clickAndWait(button(SetSpeedButtons.PLAY_FASTER));
        assertEquals(Duration.ofMinutes(1), step());
        clickAndWait(button(SetSpeedButtons.PLAY_SLOWER));
        assertEquals(Duration.ofSeconds(1), step());
        clickAndWait(button(SetSpeedButtons.PAUSE));
        // The pause lets a tick already in progress land before the time is sampled; it must then
        // stay put for 1.5 s.
        Thread.sleep(300);
        final LocalTime paused = shownTime();
        Thread.sleep(1500);
        assertEquals(paused, shownTime());
    }

    @Test
    public void test04WeatherDisplay() throws Exception {
        // The clock stands early on 11/07/2023, whose line in the sample file is:
        // minimum 17.4, average 25.7, maximum 34.0, no rain, humidity 61, wind 9.4 km/h (a light breeze).
        assertEquals("Humidity: 61%", label("Humidity: ").getText());
        // Keeps only digits, comma, dot and minus, then turns a comma into a dot: "Outside
        // Temperature: 25,7°" → "25,7" → 25.7.
        final double outside = Double.parseDouble(label("Outside Temperature: ").getText().replaceAll("[^0-9,.-]", "")
                .replace(',', '.'));
        assertTrue(outside >= 17.4 && outside <= 34.0);
        // In tree order the first panel shows the wind image and the second shows the sky image.
        final List<PanelImageWeatherWind> images = find(MainGUI.getMainGUI(), PanelImageWeatherWind.class);
        assertEquals(PathWeatherImages.WIND_LEVEL_1, images.get(0).getPathImage());
        // Either night image is accepted, since the clock stands in the early hours and cloudiness
        // is not pinned down.
        assertTrue(Arrays.asList(PathWeatherImages.UNCLOUDIN_NIGHT, PathWeatherImages.CLOUDING_NIGHT)
                .contains(images.get(1).getPathImage()));
    }

    @Test
    public void test05SelectingADevice() throws Exception {
        // PLAY is clicked before selecting, and the asserts below still find PLAY enabled and
        // PAUSE disabled once a device is selected.
        clickAndWait(button(SetSpeedButtons.PLAY));
        select(SetDevices.TELEVISION_ACT);
        // Each selected device type enables its own set of action buttons; the heater enables all
        // six.
        assertEnabled(true, true, false, false, true, false);
        assertTrue(button(SetSpeedButtons.PLAY).isEnabled());
        assertFalse(button(SetSpeedButtons.PAUSE).isEnabled());
        select(SetDevices.DISHWASHER_ACT);
        assertEnabled(true, true, false, true, false, false);
        select(SetDevices.HEATER_ACT);
        assertEnabled(true, true, true, true, true, true);
    }

    @Test
    public void test06OnAndOff() throws Exception {
        select(SetDevices.TELEVISION_ACT);
        clickAndWait(button(SetOnOffDevices.SET_ON));
        assertEquals(PathDevicesImages.TELEVISION_ON.getPathImage(), device(SetDevices.TELEVISION_ACT).getPathImage());
        clickAndWait(button(SetOnOffDevices.SET_OFF));
        assertEquals(PathDevicesImages.TELEVISION_OFF.getPathImage(), device(SetDevices.TELEVISION_ACT).getPathImage());
        select(SetDevices.LAMP_LIVING_ROOM_ACT);
        clickAndWait(button(SetOnOffDevices.SET_ON));
        // A lamp switched on shows its brightest image, LAMP_9_10.
        assertTrue(shows(SetDevices.LAMP_LIVING_ROOM_ACT, PathDevicesImages.LAMP_9_10));
        select(SetDevices.HEATER_ACT);
        clickAndWait(button(SetOnOffDevices.SET_ON));
        // Switching the heater on shows 20.0°, and switching it off leaves the label with its
        // prefix only.
        assertEquals(insideTemperature(20.0), label("Inside Temperature").getText());
        clickAndWait(button(SetOnOffDevices.SET_OFF));
        assertEquals("Inside Temperature: ", label("Inside Temperature").getText());
        assertEquals(PathDevicesImages.HEATER_OFF.getPathImage(), device(SetDevices.HEATER_ACT).getPathImage());
    }

    @Test
    public void test07Level() throws Exception {
        select(SetDevices.LAMP_LIVING_ROOM_ACT);
        // OK applies level 5, which shows the LAMP_5_6 image; Cancel on level 9 leaves the lamp as
        // it was.
        chooseLevel("LEVEL 5", OK);
        assertTrue(shows(SetDevices.LAMP_LIVING_ROOM_ACT, PathDevicesImages.LAMP_5_6));
        chooseLevel("LEVEL 9", CANCEL);
        assertTrue(shows(SetDevices.LAMP_LIVING_ROOM_ACT, PathDevicesImages.LAMP_5_6));
        select(SetDevices.HEATER_ACT);
        // Level 3 on the heater shows an inside temperature of 22.0°.
        chooseLevel("LEVEL 3", OK);
        assertEquals(insideTemperature(22.0), label("Inside Temperature").getText());
    }

    @Test
    public void test08ProgrammedSwitchOnAndOff() throws Exception {
        select(SetDevices.OVEN_ACT);
        click(button(SetOnOffDevices.SET_ON_PROG));
        // A value of 10 in the dialog's third text field makes the programmed time invalid, so Ok
        // is refused with an input error.
        find(dialog("ProgON"), JTextField.class).get(2).setText("10");
        click(find(dialog("ProgON"), JButton.class).get(0));
        assertEquals("Invalid date/time!", press("Input error", OK));
        // At 00:59:30 the dialog proposes 01:00, and Ok takes it as it stands.
        Environment.getEnvironment().setDateTime(new DayTime.Builder().day(11).month(7).year(2023).hours(0).minutes(59)
                .seconds(30).build());
        // Both clicks go through invokeLater; dialog() waits for the ProgON dialog before its
        // first button is clicked.
        click(button(SetOnOffDevices.SET_ON_PROG));
        click(find(dialog("ProgON"), JButton.class).get(0));
        clickAndWait(button(SetSpeedButtons.PLAY));
        // At one minute per tick the programmed 01:00 arrives within a tick or two of 00:59:30.
        clickAndWait(button(SetSpeedButtons.PLAY_FASTER));
        waitUntil(() -> PathDevicesImages.OVEN_ON.getPathImage().equals(device(SetDevices.OVEN_ACT).getPathImage()));
        // The oven is selected again before its switch-off is programmed.
        select(SetDevices.OVEN_ACT);
        program(SetOnOffDevices.SET_OFF_PROG, "ProgOFF");
        clickAndWait(button(SetSpeedButtons.PLAY));
        waitUntil(() -> PathDevicesImages.OVEN_OFF.getPathImage().equals(device(SetDevices.OVEN_ACT).getPathImage()));
    }

    @Test
    public void test09Automation() throws Exception {
        select(SetDevices.LAMP_KITCHEN_ACT);
        // Auto-management asks for confirmation in its own dialog before it starts.
        click(button(SetOnOffDevices.SET_AUTO));
        press(AUTO_MANAGEMENT, OK);
        idle();
        // While a device automates, only the sixth action button stays enabled, the one that ends
        // automation.
        assertEnabled(false, false, false, false, false, true);
        // Daylight must fall short of the maximum, or the lamp would be off and the image check
        // below would prove nothing.
        final int daylight = DayTimeSlot.getTimeSlot(shownTime().getHour()).getBrightnessLevel();
        assertTrue(daylight < DayTimeSlot.MAX_BRIGHTNESS_LEVEL);
        // Brightness levels share images in pairs, so a lack of 7 levels gives (7 + 1) / 2 = 4,
        // the fourth image after LAMP_OFF.
        assertTrue(shows(SetDevices.LAMP_KITCHEN_ACT, PathDevicesImages.values()[PathDevicesImages.LAMP_OFF.ordinal()
                + (DayTimeSlot.MAX_BRIGHTNESS_LEVEL - daylight + 1) / 2]));
        clickAndWait(button(SetSpeedButtons.PLAY));
        // Two PLAY_FASTER clicks let the clock reach early afternoon within the fifteen-second
        // wait, and by then the automated lamp must be off.
        clickAndWait(button(SetSpeedButtons.PLAY_FASTER));
        clickAndWait(button(SetSpeedButtons.PLAY_FASTER));
        waitUntil(() -> DayTimeSlot.getTimeSlot(shownTime().getHour()) == DayTimeSlot.EARLY_AFTERNOON
                && shows(SetDevices.LAMP_KITCHEN_ACT, PathDevicesImages.LAMP_OFF));

        select(SetDevices.HEATER_ACT);
        click(button(SetOnOffDevices.SET_AUTO));
        press(AUTO_MANAGEMENT, OK);
        idle();
        // The heater's expected state is worked out from the weather and the heater's own
        // temperature at that same moment.
        final boolean cold = Environment.getEnvironment().getWeather().getTemperature() < Heater.getHeater().getInnerTemperature();
        assertEquals((cold ? PathDevicesImages.HEATER_ON : PathDevicesImages.HEATER_OFF).getPathImage(),
                device(SetDevices.HEATER_ACT).getPathImage());
        // A second SET_AUTO click ends automation; its dialog says so, and all six buttons come
        // back.
        click(button(SetOnOffDevices.SET_AUTO));
        assertTrue(press(AUTO_MANAGEMENT, OK).contains("not in auto-management mode anymore"));
        idle();
        assertEnabled(true, true, true, true, true, true);
    }

    @Test
    public void test10AllDevices() throws Exception {
        // The all-on and all-off buttons act on every device at once, lamps and computer included.
        clickAndWait(MainGUI.getMainGUI().getFacade().getOnAll());
        assertEquals(PathDevicesImages.COMPUTER_ON.getPathImage(), device(SetDevices.COMPUTER_ACT).getPathImage());
        assertTrue(shows(SetDevices.LAMP_BEDROOM_NE_ACT, PathDevicesImages.LAMP_9_10));
        clickAndWait(MainGUI.getMainGUI().getFacade().getOffAll());
        assertEquals(PathDevicesImages.COMPUTER_OFF.getPathImage(), device(SetDevices.COMPUTER_ACT).getPathImage());
        assertTrue(shows(SetDevices.LAMP_BEDROOM_NE_ACT, PathDevicesImages.LAMP_OFF));
        assertTrue(shows(SetDevices.LAMP_KITCHEN_ACT, PathDevicesImages.LAMP_OFF));

        final Controller controller = Controller.getController();
        // The all-automation buttons open one confirmation dialog after another, six for starting
        // and seven for stopping, and each is answered in turn.
        click(MainGUI.getMainGUI().getFacade().getOnAutoAll());
        for (int i = 0; i < 6; i++) {
            press(AUTO_MANAGEMENT, OK);
        }
        idle();
        // After all-on, each device must automate exactly when the model reports it as
        // automatable.
        for (final SetDevices device : SetDevices.values()) {
            assertEquals(device.name(), controller.model.isAutomatedDevice(device), controller.model.isAutomating(device));
        }
        click(MainGUI.getMainGUI().getFacade().getOffAutoAll());
        for (int i = 0; i < 7; i++) {
            press(AUTO_MANAGEMENT, OK);
        }
        idle();
        for (final SetDevices device : SetDevices.values()) {
            assertFalse(device.name(), controller.model.isAutomating(device));
        }
    }

    @Test
    public void test11DescriptionUnderTheMouse() throws Exception {
        select(SetDevices.TELEVISION_ACT);
        program(SetOnOffDevices.SET_OFF_PROG, "ProgOFF");
        final DeviceButton television = device(SetDevices.TELEVISION_ACT);
        // The event is sent on the event thread as if the mouse had entered the button, which
        // opens the information dialog.
        SwingUtilities.invokeAndWait(() -> television.dispatchEvent(
                new MouseEvent(television, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false)));
        final String description = find(dialog("Device Information"), JTextArea.class).get(0).getText();
        // The expected text depends on earlier tests: the television was switched on once in
        // test06 and once by the all-on of test10, and its switch-off was just programmed for a
        // day in July 2023.
        assertTrue(description, description.startsWith("Device: Television, nTurns: 2, Status: Ok, Off\nProgrammed off: 2023-07-"));
    }
}
