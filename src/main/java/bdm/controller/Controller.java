package bdm.controller;

import bdm.gui.dialogs.DateTimeDialog;
import bdm.gui.dialogs.DialogCreation;
import bdm.gui.enumeration.SetDevices;
import bdm.gui.enumeration.SetOnOffDevices;
import bdm.gui.enumeration.SetSpeedButtons;
import bdm.gui.maingui.IMainGUI;
import bdm.gui.maingui.MainGUI;
import bdm.gui.weather.PathWeatherImages;
import bdm.model.device.DeviceIsOverException;
import bdm.model.device.Model;
import bdm.model.interfaces.IDevice;
import bdm.model.interfaces.IModel;
import bdm.model.offdevices.Television;
import bdm.model.ondevices.Dishwasher;
import bdm.model.ondevices.WashingMachine;
import bdm.model.onoffdevices.Alarm;
import bdm.model.onoffdevices.Computer;
import bdm.model.onoffdevices.ExpirationTimeLamp;
import bdm.model.onoffdevices.Heater;
import bdm.model.onoffdevices.Lamp;
import bdm.model.onoffdevices.LimitedLamp;
import bdm.model.onoffdevices.Oven;
import bdm.model.onoffdevices.ProbabilityLamp;
import bdm.simulator.date.IDay;
import bdm.simulator.datetime.DayTime;
import bdm.simulator.environment.Environment;
import bdm.simulator.environment.IEnvironment;
import bdm.simulator.readenvironment.ReadEnvironmentFromFile;
import bdm.simulator.time.ITime;
import bdm.simulator.utilities.DayTimeSlot;
import bdm.simulator.utilities.InvalidFileException;
import bdm.simulator.weather.Precipitation;
import bdm.simulator.weather.Sky;
import bdm.simulator.weather.Wind;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;

/**
 * This class represent the controller of the BDM Software.
 */
public class Controller implements Observer {

    private static final String TIME_OBSERVER = "time";
    private static final String WEATHER_OBSERVER = "weather";
    private static final long LAMP_LIFETIME = 5;
    private static final int LAMP_MAX_TURNS_ON = 20;
    /**
     * Eagerly created singleton; every caller of getController() shares this one instance and its
     * device/button maps.
     */
    private static final Controller CONTROLLER = new Controller();

    private IEnvironment environment = Environment.getEnvironment();
    IMainGUI view;
    final IModel<SetDevices> model = new Model<>();
    private final Map<SetDevices, JButton> buttons = new HashMap<>();
    SetDevices currentDevice;

    private Controller() {
    }

    /**
     * Returns an instance of this controller.
     * Controller is following the Singleton pattern
     *
     * @return an instance of controller
     */
    public static Controller getController() {
        return CONTROLLER;
    }

    /**
     * Start the execution of the entire program.
     * After you have inserted the filepath of the some weather simulation's data
     * you can start set the date and time with the update.
     * When you have insert data you can start simulation with the play button.
     * The simulation can stopped selecting the pause button.
     * You can also accelerate and decelerate the simulation for simulate a different scenario.
     * You can add one or more Device for be auto-managed. Turn on the device and set them automatically).
     * You can also see some infos about Device hovering it with mouse
     */
    public void start() {
        view = MainGUI.getMainGUI();
        view.getFacade().setImageWeather(PathWeatherImages.INITIAL_WEATHER);
        view.getFacade().setImageWind(PathWeatherImages.INITIAL_WIND);
        boolean isFileRight = false;
        // Loops until the chosen file parses; an InvalidFileException shows the error and reopens
        // the first window, so start() does not continue without weather data.
        while (!isFileRight) { //Waiting to have a right weather simulation data file.
            view.firstWindow();
            try {
                environment.setFile(new ReadEnvironmentFromFile(view.getFileWeatherPath()));
                isFileRight = true;
            } catch (InvalidFileException e) {
                DialogCreation.errorDialog("Error", e.toString());
            }
        }

        view.getFacade().setCity(environment.getCity());
        view.getFacade().setDateTime(LocalDateTime.now());
        this.disableButtons();
        view.getFacade().setEnabledOnOffAll(false);

        // Each GUI device key gets one model device and one button; the button map's key set is
        // later used as the list of devices to visit.
        for (final SetDevices sd : view.getFacade().getMap().keySet()) {

            model.addDevice(sd, createDevice(sd.getActionCommand()));
            // The cast assumes every component in the facade map is a JButton; any other type
            // fails with ClassCastException here.
            buttons.put(sd, (JButton) view.getFacade().getMap().get(sd));

            buttons.get(sd).addActionListener(e -> {  //when a device button is clicked it becomes the selected device.
                this.currentDevice = sd;

                // An auto-managed device has its manual on/off, programming and level controls
                // disabled, while the auto toggle stays available to stop automation.
                final boolean check = !model.isAutomating(currentDevice);
                view.getFacade().onEnabled(check);
                view.getFacade().offEnabled(check);
                view.getFacade().setOnEnabled(check && model.isOnProgDevice(currentDevice));
                view.getFacade().setOffEnabled(check && model.isOffProgDevice(currentDevice));
                view.getFacade().setLevelEnebled(check && model.isSettableDevice(currentDevice));
                view.getFacade().setAutoEnabled(model.isAutomatedDevice(currentDevice));

                // Selecting a device pauses the simulation so programmed times are not passed
                // while the user is acting.
                SetSpeedButtons.PAUSE.getButton().doClick(0); //pause the simulation when an action is required
            });
            //when the mouse cursor is on the button a little window appears to tell some info about currend device
            buttons.get(sd).addMouseListener(new ShowDeviceWithMouse(sd, buttons.get(sd)));
        }

        ////////////// Setting on off devices buttons
        SetOnOffDevices.SET_ON.getButton().addActionListener(e -> {
            try {
                model.turnOn(currentDevice);
                IDevice device = model.getDevice(currentDevice);
                if (device instanceof Lamp) {
                    Lamp l = (Lamp) device;
                    view.getFacade().setImageLamp(buttons.get(currentDevice), l.getBrightness());
                } else {
                    view.getFacade().setImageDeviceOn(buttons.get(currentDevice));
                }
                if (device instanceof Heater) {
                    view.getFacade().setInsideTemperature(Heater.getHeater().getInnerTemperature());
                }

            } catch (DeviceIsOverException e1) {
                // A worn-out device is not turned on; the user may replace it, after which another
                // press of on is needed.
                if (DialogCreation.confirmDialog("Broken Device", currentDevice + " is broken.\n" + e1.getDevice() + "\nDo you want to replace it?").equals("YES")) {
                    e1.getDevice().fixDevice();
                }
            }
        });

        SetOnOffDevices.SET_OFF.getButton().addActionListener(e -> {
            model.turnOff(currentDevice);
            if (model.getDevice(currentDevice) instanceof Lamp) {
                view.getFacade().setImageLamp(buttons.get(currentDevice), 0);
            } else {
                view.getFacade().setImageDeviceOff(buttons.get(currentDevice));
            }
            if (model.getDevice(currentDevice) instanceof Heater) {
                view.getFacade().resetInsideTemperature();
            }
        });

        SetOnOffDevices.SET_LEVEL.getButton().addActionListener(e -> {
            final int level = view.getFacade().readLevel();

            // -1 from readLevel means no valid level was read, so nothing changes.
            if (level != -1) {
                model.setLevel(currentDevice, level);
                if (model.getDevice(currentDevice) instanceof Lamp) {
                    Lamp lamp = (Lamp) model.getDevice(currentDevice);
                    // The lamp image only shows the new brightness while the lamp is on; an off
                    // lamp keeps its dark image.
                    if (lamp.isTurnedOn()) {
                        view.getFacade().setImageLamp(buttons.get(currentDevice), level);
                    }
                } else if (model.getDevice(currentDevice) instanceof Heater) { // for set heater temperature
                    Heater.getHeater().setHeaterTemperature(level);
                    view.getFacade().setOutsideTemperaure(environment.getWeather().getTemperature());
                    view.getFacade().setInsideTemperature(Heater.getHeater().getInnerTemperature());
                }
            }
        });

        SetOnOffDevices.SET_ON_PROG.getButton().addActionListener(e -> {  //to set the device turn on date and time
            view.getFacade().setOnEnabled(false);
            final DateTimeDialog dt = new DateTimeDialog("ProgON", LocalDateTime.of(getDate(), getTime()));
            dt.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(final WindowEvent e) {
                    try {
                        // Times earlier than the current simulated time are rejected, e.g.
                        // programming 10:00 when the simulation shows 10:05 gives an error; equal
                        // times are accepted.
                        if (dt.getInputDateTime().compareTo(LocalDateTime.of(getDate(), getTime())) < 0) {
                            throw new DateTimeException("Invalid date/time!");
                        } else {
                            model.setProgOn(currentDevice, dt.getInputDateTime());
                        }
                    } catch (DateTimeException | NumberFormatException exc) {
                        DialogCreation.errorDialog("Input error", "Invalid date/time!");
                    } catch (NullPointerException e1) {
                        // Dialog closed without press OK
                    }
                    // Re-enabled on every path, including errors, so the program-on button cannot
                    // stay disabled.
                    view.getFacade().setOnEnabled(true);
                }
            });
        });

        SetOnOffDevices.SET_OFF_PROG.getButton().addActionListener(e -> {  //to set the device turn off date and time
            view.getFacade().setOffEnabled(false);
            final DateTimeDialog dt = new DateTimeDialog("ProgOFF", LocalDateTime.of(getDate(), getTime()));
            dt.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(final WindowEvent e) {
                    try {
                        // Same rule as program-on: the off time must not be before the current
                        // simulated time.
                        if (dt.getInputDateTime().compareTo(LocalDateTime.of(getDate(), getTime())) < 0) {
                            throw new DateTimeException("Invalid date/time!");
                        } else {
                            model.setProgOff(currentDevice, dt.getInputDateTime());
                        }
                    } catch (DateTimeException | NumberFormatException exc) {
                        DialogCreation.errorDialog("Input error", "Invalid date/time!");
                    } catch (NullPointerException e1) {
                        // Dialog closed without press OK
                    }
                    view.getFacade().setOffEnabled(true);
                }
            });
        });

        SetOnOffDevices.SET_AUTO.getButton().addActionListener(e -> { //to auto-manage lamps/heater
            if (model.getDevice(currentDevice) instanceof Heater) {
                Heater heater = Heater.getHeater();
                if (!heater.isAutomating()) {
                    DialogCreation.infoDialog("Auto-Management", currentDevice + " is now in auto-management mode");
                    heater.startAutoManagement();
                } else {
                    DialogCreation.infoDialog("Auto-Management", currentDevice + " is not in auto-management mode anymore");
                    heater.stopAutoManagement();
                }
                // Clicking the device button again refreshes the enabled controls for the new
                // automation state and pauses the simulation.
                buttons.get(currentDevice).doClick(0);
            } else if (model.getDevice(currentDevice) instanceof Lamp) {
                Lamp lamp = (Lamp) model.getDevice(currentDevice);
                if (!lamp.isAutomating()) {
                    DialogCreation.infoDialog("Auto-Management", currentDevice + " is now in auto-management mode");
                    lamp.startAutoManagement();
                } else {
                    DialogCreation.infoDialog("Auto-Management", currentDevice + " is not in auto-management mode anymore");
                    lamp.stopAutoManagement();
                }
                buttons.get(currentDevice).doClick(0);
            }
            // Applied right away so the device reflects the current brightness or temperature
            // without waiting for the next weather change.
            lampOrHeater(currentDevice);
        });

        view.getFacade().getOnAll().addActionListener(e -> {      //turn on all non-automanaged devices
            view.getFacade().onEnabled(true);
            // Turns devices on by reusing the SET_ON handler, which acts on currentDevice;
            // enabling the controls first lets the programmatic clicks take effect.
            for (SetDevices sd : buttons.keySet()) {
                if (!model.isAutomating(sd)) {
                    currentDevice = sd;
                    SetOnOffDevices.SET_ON.getButton().doClick(0);
                }
            }
            // After a bulk action no device counts as selected, so per-device controls are
            // disabled again.
            this.disableButtons();
        });

        view.getFacade().getOffAll().addActionListener(e -> { //turn off all non-automanaged devices
            view.getFacade().offEnabled(true);
            for (SetDevices sd : buttons.keySet()) {
                if (!model.isAutomating(sd)) {
                    currentDevice = sd;
                    SetOnOffDevices.SET_OFF.getButton().doClick(0);
                }
            }
            this.disableButtons();
        });

        view.getFacade().getOnAutoAll().addActionListener(e -> checkOutAutoManagement(true)); //starts auto-management of all devices not yet auto-managed
        view.getFacade().getOffAutoAll().addActionListener(e -> checkOutAutoManagement(false)); //stops auto-management of all auto-managed devices

        //////////////////// Simulation management
        SetSpeedButtons.PLAY.getButton().addActionListener(e -> {
            // The simulation starts only once a valid day and time exist in the environment.
            if (checkDateTime()) {
                environment.startSimulation();
                view.getFacade().disenableButtonDate();
                this.disableButtons();
                // The last two arguments pass the pressed button's ordinal and a speed step: 0 for
                // normal play, 1 faster, -1 slower.
                view.getFacade().setSpeedEnabled(false, true, true, true, SetSpeedButtons.PLAY.ordinal(), 0);
            }
        });

        SetSpeedButtons.PAUSE.getButton().addActionListener(e -> {
            environment.stopSimulation();
            view.getFacade().setSpeedEnabled(true, false, false, false, SetSpeedButtons.PAUSE.ordinal(), 0);
        });

        SetSpeedButtons.PLAY_FASTER.getButton().addActionListener(e -> {
            environment.accelerateSimulation();
            view.getFacade().setSpeedEnabled(false, true, true, true, SetSpeedButtons.PLAY_FASTER.ordinal(), 1);
        });

        SetSpeedButtons.PLAY_SLOWER.getButton().addActionListener(e -> {
            environment.decelerateSimulation();
            view.getFacade().setSpeedEnabled(false, true, true, true, SetSpeedButtons.PLAY_SLOWER.ordinal(), -1);
        });

        view.getExit().addActionListener(e -> { //to exit the software
            // Pausing before the confirmation means the simulation stays stopped even if the user
            // cancels exit.
            SetSpeedButtons.PAUSE.getButton().doClick(0); //when the program is closed the simulation stopped (if it is running)
            if (DialogCreation.confirmDialog("Exit", "Are you sure you want to exit?").equals("YES")) {
                System.exit(0);
            }
        });

        view.getFacade().getCurrentDate().addActionListener(e -> view.getFacade().setDateTime(LocalDateTime.now())); //set the current time

        // Registered last so no tick or weather update reaches this observer before the devices
        // and buttons are set up.
        Environment.getEnvironment().addObserver(this);
    }

    /**
     * This method checks if a Day and Time are already set to start the simulation;
     * otherwise it tries to insert the ones shown in the view.
     *
     * @return true if date is already set or the inserted one is valid, otherwise false
     */
    private boolean checkDateTime() {
        try {
            // getDay() throws NoSuchElementException when no date has been set yet; that is the
            // signal to read it from the view.
            environment.getDay();
            return true;
        } catch (NoSuchElementException exc) {
            return insertDateTime();
        }
    }

    /**
     * This method try to insert date/time to environment into view fields.
     * Otherwise shows an error message to user.
     *
     * @return true if the simulation can start, otherwise false
     */
    private boolean insertDateTime() {

        DayTime dayTime;
        try {
            // Any out-of-range field such as day 32 or hour 25 makes the builder throw
            // IllegalArgumentException, which is reported and blocks the start.
            dayTime = new DayTime.Builder().day(view.getDisplayDate()[0]).month(view.getDisplayDate()[1]).year(view.getDisplayDate()[2])
                    .hours(view.getDisplayTime()[0]).minutes(view.getDisplayTime()[1]).seconds(view.getDisplayTime()[2]).build();
        } catch (IllegalArgumentException e) {
            DialogCreation.errorDialog("Error", "Invalide Date/Time Inserted");
            return false;
        }
        environment.setDateTime(dayTime);
        // Devices and on/off-all controls are enabled only after a valid date, so nothing can be
        // scheduled against a missing clock.
        view.enableDevices();
        view.getFacade().setEnabledOnOffAll(true);
        return true;
    }

    private void disableButtons() {
        this.view.getFacade().onEnabled(false);
        this.view.getFacade().offEnabled(false);
        this.view.getFacade().setOnEnabled(false);
        this.view.getFacade().setOffEnabled(false);
        this.view.getFacade().setLevelEnebled(false);
        this.view.getFacade().setAutoEnabled(false);
    }

    private IDevice createDevice(final String name) {
        // Order matters because matching uses contains(): a name is tested against each label in
        // turn and the first match wins. Any unmatched name yields the shared Heater instance.
        return name.contains("Television") ? new Television() :
               name.contains("Dishwasher") ? new Dishwasher() :
               name.contains("Washing machine") ? new WashingMachine() :
               name.contains("Alarm") ? new Alarm() :
               name.contains("Computer") ? new Computer() :
               name.contains("Oven") ? new Oven() :
               name.contains("Probability lamp") ? new ProbabilityLamp() :
               name.contains("Expiration time lamp") ? new ExpirationTimeLamp(LAMP_LIFETIME) :
               name.contains("Limited lamp") ? new LimitedLamp(LAMP_MAX_TURNS_ON) :
               Heater.getHeater();
    }

    /**
     * To gets current date.
     *
     * @return date converted into a LocaDate object
     */
    final LocalDate getDate() {
        final IDay date = environment.getDay();
        return LocalDate.of(date.getYear(), date.getMonth(), date.getDay());
    }

    /**
     * To get current time
     *
     * @return time converted into a LocalTime object
     */
    final LocalTime getTime() {
        final ITime time = environment.getTime();
        return LocalTime.of(time.getHours(), time.getMinutes(), time.getSeconds());
    }

    @Override
    public synchronized void update(final Observable o, final Object arg) {

        // arg must not be null, otherwise equals throws a NullPointerException; values other than
        // the two tags are ignored.
        if (arg.equals(TIME_OBSERVER)) { //each time "update" is set(correspond a simulation tick) time setting is checked
            view.getFacade().setDateTime(LocalDateTime.of(getDate(), getTime()));

            for (final SetDevices sd : buttons.keySet()) {
                checkProgOn(sd);
                checkProgOff(sd);
                // Programmed on/off checks run before the device clock moves forward, so an event
                // due at exactly this tick is still caught.
                model.setCurrentDate(sd, LocalDateTime.of(getDate(), getTime())); //Set the new date/time
            }
        } else if (arg.equals(WEATHER_OBSERVER)) { //if last weather is changed heater and lamps auto-managed
            for (final SetDevices sd : buttons.keySet()) {
                if (model.isAutomating(sd)) {
                    this.lampOrHeater(sd);
                }
            }
            this.displayWeather();
        }
    }

    /**
     * this method changes lamps/heater brightness with automatic management.
     * If selected device it is broken halts its automatic management.
     *
     * @param device is the currentdevice
     */
    private void lampOrHeater(final SetDevices device) {
        // A broken automated device stops automation first; it only restarts after the user agrees
        // to replace it.
        if (model.isBroken(device)) {
            model.stopAutomating(device);
            if (DialogCreation.confirmDialog("Broken Device", device + " is broken.\n" + model.getDevice(device) + "\nDo you want to replace it?").equals("YES")) {
                model.fixDevice(device);
                model.startAutomating(device);
            } else {
                DialogCreation.errorDialog("Error", device + " is still broken, auto-management has been stopped");
            }
        }
        if (model.getDevice(device) instanceof Heater) { //sets heater auto-management
            model.setOutsideLevel(device, environment.getWeather().getTemperature());
            // The heater's level follows its own target temperature after outside temperature is
            // applied, so turning on or off is decided by the model.
            model.setLevel(device, Heater.getHeater().getHeaterTemperature().getLevel());
            if (Heater.getHeater().isTurnedOn()) {
                view.getFacade().setImageDeviceOn(buttons.get(device));
                view.getFacade().setInsideTemperature(Heater.getHeater().getInnerTemperature());
            } else {
                view.getFacade().setImageDeviceOff(buttons.get(device));
                view.getFacade().resetInsideTemperature();
            }
        } else if (model.getDevice(device) instanceof Lamp) { // sets lamps auto-management
            model.setOutsideLevel(device, getBrightness());
            if (model.isTurnedOn(device)) {
                view.getFacade().setImageLamp(buttons.get(device), model.getLevel(device));
            } else {
                view.getFacade().setImageLamp(buttons.get(device), 0);
            }
        }
    }

    /**
     * Updates the weather labels and images with the current weather.
     */
    private void displayWeather() { //sets all weather labels (and images) with the current weather
        view.getFacade().setOutsideTemperaure(environment.getWeather().getTemperature());
        view.getFacade().setHumidity(environment.getWeather().getHumidity());

        if (environment.getWeather().getWind().equals(Wind.CALM)) {  //algorithm to find the right wind image
            view.getFacade().setImageWind(PathWeatherImages.getWindPathImages()[0]);
        } else {
            // Non-calm winds are bucketed by ordinal. For example, with 3 images, ordinal 5
            // becomes 5/4+1 = index 2; index 0 stays reserved for calm.
            view.getFacade().setImageWind(PathWeatherImages.getWindPathImages()[environment.getWeather().getWind().ordinal()
                                      / (PathWeatherImages.getWindPathImages().length + 1) + 1]);
        }

        PathWeatherImages weather;  //find the right weather image
        if (environment.getWeather().getPrecipitation().equals(Precipitation.SNOWFALL)) {
            weather = PathWeatherImages.SNOWING_DAY;
        } else if (environment.getWeather().getPrecipitation().equals(Precipitation.CLEAR)) {
            // Clear skies up to MOSTLY_SUNNY show the sunny image; cloudier skies show the cloudy
            // one.
            weather = environment.getWeather().getSky().ordinal() <= Sky.MOSTLY_SUNNY.ordinal() ? PathWeatherImages.SUNNY : PathWeatherImages.CLOUDING_DAY;
        } else {
            weather = PathWeatherImages.RAINING_DAY;
        }
        DayTimeSlot time = DayTimeSlot.getTimeSlot(this.getTime().getHour());
        // Slots before EARLY_MORNING or after LATE_AFTERNOON count as night.
        if (time.ordinal() < DayTimeSlot.EARLY_MORNING.ordinal() || time.ordinal() > DayTimeSlot.LATE_AFTERNOON.ordinal()) { //checks if isnight or not
            // Relies on each day image in PathWeatherImages being immediately followed by its
            // night variant.
            weather = PathWeatherImages.values()[weather.ordinal() + 1];
        }
        view.getFacade().setImageWeather(weather); //display the found weather image
    }

    //checks if timed turn on is set
    private void checkProgOn(final SetDevices sd) {
        // currentDevice is swapped temporarily because the SET_ON handler reads it, then restored
        // so the user's selection is kept.
        final SetDevices tmp = currentDevice;
        currentDevice = sd;
        if (model.checkTurnOn(sd, LocalDateTime.of(this.getDate(), this.getTime()))) {
            // The on button is enabled only for the programmatic click and then disabled again,
            // leaving the visible state as it was.
            view.getFacade().onEnabled(true);
            SetOnOffDevices.SET_ON.getButton().doClick(0);
            view.getFacade().onEnabled(false);
        }
        currentDevice = tmp;
    }

    //checks it timed turn off is set
    private void checkProgOff(final SetDevices sd) {
        // Same save-and-restore of currentDevice as checkProgOn, here for the SET_OFF handler.
        final SetDevices tmp = currentDevice;
        currentDevice = sd;
        if (model.checkTurnOff(sd, LocalDateTime.of(this.getDate(), this.getTime()))) {
            view.getFacade().offEnabled(true);
            SetOnOffDevices.SET_OFF.getButton().doClick(0);
            view.getFacade().offEnabled(false);

        }
        currentDevice = tmp;
    }

    //Gets corresponding brightness level (see DayTimeSlot)
    private int getBrightness() {
        return DayTimeSlot.getTimeSlot(this.getTime().getHour()).getBrightnessLevel();
    }

    //Automanage checks at the same time:
    //If the variable "auto" is true then auto management for heater/lamps will be started, otherwise if its false auto-management will be stopped(only if it's running)
    private void checkOutAutoManagement(final boolean auto) {
        view.getFacade().setAutoEnabled(true);
        // Paused first; the bulk toggle then reuses the SET_AUTO handler for each device whose
        // state differs from the requested one.
        SetSpeedButtons.PAUSE.getButton().doClick(0);
        for (final SetDevices sd : buttons.keySet()) {
            boolean check = auto ? !model.isAutomating(sd) : model.isAutomating(sd);
            if (check) {
                currentDevice = sd;
                SetOnOffDevices.SET_AUTO.getButton().doClick(0);
            }
        }
        this.disableButtons();
    }

    /**
     * A helper class to display a little window when mouse hovering button's.
     */
    private class ShowDeviceWithMouse implements MouseListener {
        private final JButton button;
        private final JDialog dialog;
        private final JTextArea area;
        private final SetDevices device;

        private ShowDeviceWithMouse(final SetDevices device, final JButton button) {
            this.button = button;
            this.device = device;
            this.area = new JTextArea();

            this.area.setWrapStyleWord(true);
            this.dialog = new JDialog();
            this.dialog.setTitle("Device Information");
            this.dialog.add(this.area);
        }

        @Override
        public void mouseClicked(final MouseEvent arg0) {
        }

        @Override
        public void mouseEntered(final MouseEvent e) {
            this.area.setText(model.getDescription(device));
            // The popup is placed two button widths to the right of the button, at the same
            // height.
            this.dialog.setLocation((int) this.button.getLocationOnScreen().getX() + 2 * this.button.getWidth(),
                    (int) this.button.getLocationOnScreen().getY());
            this.dialog.pack();
            this.dialog.setVisible(true);
        }

        @Override
        public void mouseExited(final MouseEvent e) {
            this.dialog.setVisible(false);
        }

        @Override
        public void mousePressed(final MouseEvent e) {
        }

        @Override
        public void mouseReleased(final MouseEvent e) {
        }
    }
}
