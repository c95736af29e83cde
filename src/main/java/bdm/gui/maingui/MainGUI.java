package bdm.gui.maingui;

import bdm.gui.on_off_devices.AllDevicesPanel;
import bdm.gui.on_off_devices.OnOffPanel;
import bdm.gui.speed_buttons.SpeedButtonsPanel;
import bdm.gui.time.ChoiceDatePanel;
import bdm.gui.time.DatePanel;
import bdm.gui.time.TimePanel;
import bdm.gui.weather.WeatherPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public class MainGUI extends JFrame implements IMainGUI {

	/**
	 * The eager singleton builds and shows the frame when the class loads. Calling new MainGUI()
	 * directly opens a second window.
	 */
	private static final MainGUI MAINGUI = new MainGUI();

	/**
	 * Dummy UID.
	 */
	private static final long serialVersionUID = -2803461628180037911L;

	/**
	 * Constant to define the dimension of the window.
	 */
	private static final double CONST_WINDOW_X = 1.2;
	private static final double CONST_WINDOW_Y = 1.4;

	/**
	 * text field for the absolute path directory.
	 */
	private JTextField fileWeatherPath;

	/**
	 * Facade with all panels of the application.
	 */
	private final Facade facade;

	/**
	 * The exit JButton.
	 */
	private final JButton exit;

	/**
	 * constructor: creates MainGUI.
	 */
	public MainGUI() {

		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		int sw = (int) screen.getWidth();
		int sh = (int) screen.getHeight();

		// Set the dimension of the window.
		this.setSize((int) (sw / CONST_WINDOW_X), (int) (sh / CONST_WINDOW_Y));

		// Set the position of the window.
		this.setLocationByPlatform(true);

		// Set the title of the window.
		this.setTitle("Building Device Manager");

		// Sets the new layout.
		this.setLayout(new GridLayout(1, 2, 4, 4));

		/**
		 * All panels for the application: facade
		 */
		this.facade = new Facade();

		/**
		 * panelWest: the west panel of the window.
		 */
		JPanel panelWest = new JPanel(new BorderLayout());

		/**
		 * the east panel of the window, on panelEast with a grid layout with 4 rows and 1
		 * column.
		 */
		JPanel panelEast = new JPanel(new GridLayout(4, 1, 4, 4));

		/**
		 * build panelWest with on the center facade.getBackground() and on the south
		 * facade.getOnOffPanel().
		 */
		panelWest.add((JPanelWithBackgr) facade.getBackground(), BorderLayout.CENTER);
		// The casts rely on Facade creating these concrete panel classes.
		panelWest.add((OnOffPanel) facade.getOnOffPanel(), BorderLayout.SOUTH);

		/**
		 * panelDayTime, contains all elements about time and date.
		 */
		JPanel panelDayTime = new JPanel(new GridLayout(2, 1, 4, 4));
		TitledBorder titleBorder = new TitledBorder("Date Men\u00f9");
		panelDayTime.setBorder(titleBorder);
		/**
		 * panelDateTime, contains panelDate on the left and panelTime on the right.
		 */
		JPanel panelDateTime = new JPanel(new GridLayout(1, 2, 4, 10));
		panelDateTime.add((DatePanel) facade.getPanelDate());
		panelDateTime.add((TimePanel) facade.getPanelTime());

		// add date and time.
		panelDayTime.add(panelDateTime);
		// add choice.
		panelDayTime.add((ChoiceDatePanel) facade.getChoice());

		titleBorder = new TitledBorder("Weather");
		((WeatherPanel) facade.getPanelWeather()).setBorder(titleBorder);

		/**
		 * panelSouthEast, composed by the all devices panel and the exit button.
		 */
		JPanel panelSouthEast = new JPanel(new GridLayout(2, 1, 4, 4));
		exit = new JButton("EXIT");
		panelSouthEast.add((AllDevicesPanel) facade.getAllDevices());
		panelSouthEast.add(exit);

		// add date and time.
		panelEast.add(panelDayTime);
		// weather panel.
		panelEast.add((WeatherPanel) facade.getPanelWeather());
		// add speed panel.
		panelEast.add((SpeedButtonsPanel) facade.getSpeed());
		// add all south panel
		panelEast.add(panelSouthEast);

		this.getContentPane().add(panelWest);
		this.getContentPane().add(panelEast);

		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		// This is called last, so the window appears with every panel already added.
		this.setVisible(true);
	}

	/**
	 * @return the MainGUI.
	 */
	public static MainGUI getMainGUI() {
		return MAINGUI;
	}

	/**
	 * This method allows the choose of the file to load to manage the weather forecast.
	 */
	@Override
	public void firstWindow() {
		final JButton browse = new JButton("Browse");
		this.fileWeatherPath = new JTextField();

		browse.addActionListener(e -> {
			/**
			 * Controller to update the last path image.
			 */
			final ControllerGUI ctrl = new ControllerGUI();
			JFileChooser fc = new JFileChooser();
			fc.setDialogTitle("Choose your file");
			// This preselects the file that ControllerGUI reports as current.
			fc.setSelectedFile(ctrl.getCurrentFile());
			int result = fc.showOpenDialog(MainGUI.this);
			switch (result) {
			case JFileChooser.APPROVE_OPTION:
				File newDest = fc.getSelectedFile();
				fileWeatherPath.setText(newDest.getAbsolutePath());
				break;
			case JFileChooser.CANCEL_OPTION:
				break;
			default:
				JOptionPane.showMessageDialog(MainGUI.this, "Something went wrong. Check stdout", "Meh!",
						JOptionPane.ERROR_MESSAGE);
			}
		});

		JComponent[] inputs = new JComponent[] { this.fileWeatherPath, browse };

		// This blocks until the dialog closes. The text field may still be empty, or contain text
		// typed by hand.
		JOptionPane.showMessageDialog(this, inputs, "Select your file", JOptionPane.WARNING_MESSAGE);
	}

	/*-------------------------GETTER--------------------------*/

	@Override
	public String getFileWeatherPath() {
		// This throws if firstWindow has not run yet, because the field is only created there.
		return this.fileWeatherPath.getText();
	}

	@Override
	public int[] getDisplayDate() {
		int[] date = new int[DatePanel.getDisplayDate().length];
		for (int i = 0; i < date.length; i++) {
			// Each field must hold an integer, or parseInt throws NumberFormatException. The order
			// follows the panel's own array.
			date[i] = Integer.parseInt(DatePanel.getDisplayDate()[i].getText());
		}
		return date;
	}

	@Override
	public int[] getDisplayTime() {
		int[] time = new int[TimePanel.getDisplayTime().length];
		for (int i = 0; i < time.length; i++) {
			time[i] = Integer.parseInt(TimePanel.getDisplayTime()[i].getText());
		}
		return time;
	}

	@Override
	public void enableDevices() {
		// This works on the map copy, but the buttons are the same objects that are displayed, so
		// enabling them takes effect on screen.
		for (JButton button : this.facade.getBackground().getButtonsMap().values()) {
			button.setEnabled(true);
		}
	}

	@Override
	public JButton getExit() {
		return this.exit;
	}

	@Override
	public Facade getFacade() {
		return this.facade;
	}
}
