package bdm.gui.maingui;

import bdm.gui.on_off_devices.IAllDevicesPanel;
import bdm.gui.on_off_devices.IOnOffPanel;
import bdm.gui.speed_buttons.ISpeedButtonsPanel;
import bdm.gui.time.IChoiceDatePanel;
import bdm.gui.time.IDatePanel;
import bdm.gui.time.ITimePanel;
import bdm.gui.weather.IWeatherPanel;

/**
 * 
 * Interface for facade.
 *
 */
public interface IFacade {

	/**
	 * @return this JPanel.
	 */
    IJPanelWithBackgr getBackground();

    /*-----------------------------GETTER----------------------------*/

    /**
     * @return OnOffPanel.
     */
    IOnOffPanel getOnOffPanel();

    /**
     * @return TimePanel.
     */
    ITimePanel getPanelTime();

    /**
     * @return DatePanel.
     */
    IDatePanel getPanelDate();

    /**
     * @return SpeedButtonsPanel.
     */
    ISpeedButtonsPanel getSpeed();

    /**
     * @return ChoiceDatePanel.
     */
    IChoiceDatePanel getChoice();

    /**
     * @return AllDevicesPanel.
     */
    IAllDevicesPanel getAllDevices();

    /**
     * @return WeatherPanel.
     */
    IWeatherPanel getPanelWeather();

    /**
     * reset inside temperature.
     */
    void resetInsideTemperature();
}
