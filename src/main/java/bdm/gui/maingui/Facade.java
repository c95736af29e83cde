package bdm.gui.maingui;

import bdm.gui.enumeration.SetDevices;
import bdm.gui.on_off_devices.AllDevicesPanel;
import bdm.gui.on_off_devices.IAllDevicesPanel;
import bdm.gui.on_off_devices.IOnOffPanel;
import bdm.gui.on_off_devices.OnOffPanel;
import bdm.gui.speed_buttons.ISpeedButtonsPanel;
import bdm.gui.speed_buttons.SpeedButtonsPanel;
import bdm.gui.time.ChoiceDatePanel;
import bdm.gui.time.DatePanel;
import bdm.gui.time.IChoiceDatePanel;
import bdm.gui.time.IDatePanel;
import bdm.gui.time.ITimePanel;
import bdm.gui.time.TimePanel;
import bdm.gui.weather.IWeatherPanel;
import bdm.gui.weather.PathWeatherImages;
import bdm.gui.weather.WeatherPanel;
import bdm.simulator.place.ICity;

import java.time.LocalDateTime;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JRadioButton;

/**
 * One object that builds every panel of the main window and passes calls on to them, so callers
 * never need the concrete panels.
 */
public class Facade implements IFacade {

    private final IJPanelWithBackgr background;

    private final IOnOffPanel onOffPanel;

    private final ITimePanel panelTime;

    private final IDatePanel panelDate;

    private final ISpeedButtonsPanel speed;

    private final IChoiceDatePanel choice;

    private final IAllDevicesPanel allDevices;

    private final IWeatherPanel panelWeather;

    /**
     * constructor: creates Facade: it makes all panel, too.
     */
    public Facade() {
        this.background = new JPanelWithBackgr();
        this.onOffPanel = new OnOffPanel();
        this.panelTime = new TimePanel();
        this.panelDate = new DatePanel();
        this.speed = new SpeedButtonsPanel();
        this.choice = new ChoiceDatePanel();
        this.allDevices = new AllDevicesPanel();
        this.panelWeather = new WeatherPanel();
    }

    /*-----------------------------Weather----------------------------*/

    /**
     * @param temp from outside.
     */
    public synchronized void setOutsideTemperaure(final double temp) {
        this.panelWeather.setOutsideTemp(temp);
    }

    /**
     * @param temp from inside.
     */
    public synchronized void setInsideTemperature(final double temp) {
        this.panelWeather.setInsideTemp(temp);
    }

    /**
     * @param humidity from outside.
     */
    public synchronized void setHumidity(final int humidity) {
        this.panelWeather.setHumidity(humidity);
    }

    public void setImageWeather(final PathWeatherImages pathWeather) {
        this.panelWeather.setImageWeather(pathWeather);
    }

    public void setImageWind(final PathWeatherImages pathWind) {
        this.panelWeather.setImageWind(pathWind);
    }

    /**
     * @param dt LocalDateTime set on TimePanel and DatePanel.
     */
    public void setDateTime(final LocalDateTime dt) {
        // Date and time are set separately, so a paint between the two calls can show the new date
        // with the old time.
        this.panelDate.setDate(dt.toLocalDate());
        this.panelTime.setTime(dt.toLocalTime());
    }

    /*-----------------------------ON/OFF----------------------------*/

    /**
     * @param isOn (ON) true if it is ON, false is not.
     */
    public void onEnabled(final boolean isOn) {
        this.onOffPanel.onEnabled(isOn);
    }

    /**
     * @param isOff (OFF) true if it is OFF, false is not.
     */
    public void offEnabled(final boolean isOff) {
        this.onOffPanel.offEnabled(isOff);
    }

    /**
     * @param isOnProg (ON/PROG) true if it is ON.PROG, false is not.
     */
    public void setOnEnabled(final boolean isOnProg) {
        this.onOffPanel.setOnEnabled(isOnProg);
    }

    /**
     * @param isOffProg (OFF/PROG) true if it is OFF.PROG, false is not.
     */
    public void setOffEnabled(final boolean isOffProg) {
        this.onOffPanel.setOffEnabled(isOffProg);
    }

    /**
     * @param isSettable (set level) true if it is necessary.
     */
    public void setLevelEnebled(final boolean isSettable) {
        this.onOffPanel.setLevelEnebled(isSettable);
    }

    /**
     * @param isAutomatedDevice (AUTO) true if the device is automated.
     */
    public void setAutoEnabled(final boolean isAutomatedDevice) {
        this.onOffPanel.setAutoEnabled(isAutomatedDevice);
    }

    public void setImageDeviceOn(final JButton device) {
        this.background.setImageDeviceOn(device);
    }

    public void setImageDeviceOff(final JButton device) {
        this.background.setImageDeviceOff(device);
    }

    public void setImageLamp(final JButton lamp, final int level) {
        this.background.setImageLamp(lamp, level);
    }

    /**
     * This returns a fresh copy of the map; adding or removing entries does not change the panel's
     * map, but the buttons themselves are shared.
     */
    public Map<SetDevices, JButton> getMap() {
		return this.background.getButtonsMap();
	}

    /**
     * @return level (if it is necessary).
     */
    public int readLevel() {
        return onOffPanel.readLevel();
    }

    /**
     * @return JButton: ON ALL.
     */
    public JButton getOnAll() {
        return allDevices.getOnAll();
    }

    /**
     * @return JButton: OFF ALL.
     */
    public JButton getOffAll() {
        return allDevices.getOffAll();
    }

    /**
     * @return JButton: ON AUTO ALL.
     */
    public JButton getOnAutoAll() {
        return allDevices.getOnAutoAll();
    }

    /**
     * @return JButton: OFF AUTO ALL.
     */
    public JButton getOffAutoAll() {
        return allDevices.getOffAutoAll();
    }

    /**
     * @param isEnabled true if it must be enabled.
     */
    public void setEnabledOnOffAll(final boolean isEnabled) {
        this.allDevices.setEnabledOnOffAll(isEnabled);
    }

    /*-----------------------------Speed----------------------------*/

    /**
     * sets enabled buttons or not enabled buttons.
     *
     * @param play       true if it must be enabled.
     * @param pause      true if it must be enabled.
     * @param faster     true if it must be enabled.
     * @param slower     true if it must be enabled.
     * @param index      of selected speed.
     * @param diffLevels is the difference levels to cover for the process.
     */
    public void setSpeedEnabled(final boolean play, final boolean pause, final boolean faster, final boolean slower,
            final int index, final int diffLevels) {
        this.speed.setSpeedEnabled(play, pause, faster, slower, index, diffLevels);
    }

    /**
     * disenable the button: Choice Date.
     */
    public void disenableButtonDate() {
        this.choice.setDisenable();
    }

    /**
     * @return JRadioButton: Current Date.
     */
    public JRadioButton getCurrentDate() {
        return choice.getCurrentDate();
    }

    @Override
    public IJPanelWithBackgr getBackground() {
        return background;
    }

    /*-----------------------------GETTER----------------------------*/

    @Override
    public IOnOffPanel getOnOffPanel() {
        return onOffPanel;
    }

    @Override
    public ITimePanel getPanelTime() {
        return panelTime;
    }

    @Override
    public IDatePanel getPanelDate() {
        return panelDate;
    }

    @Override
    public ISpeedButtonsPanel getSpeed() {
        return speed;
    }

    @Override
    public IChoiceDatePanel getChoice() {
        return choice;
    }

    @Override
    public IAllDevicesPanel getAllDevices() {
        return allDevices;
    }

    @Override
    public IWeatherPanel getPanelWeather() {
        return panelWeather;
    }

    @Override
    public void resetInsideTemperature() {
        this.panelWeather.resetInsideTemperature();
    }

    /*-----------------------------SETTERS----------------------------*/

    /**
     * @param city ICity current.
     */
    public void setCity(final ICity city) {
        this.panelWeather.setCity(city);
    }
}
