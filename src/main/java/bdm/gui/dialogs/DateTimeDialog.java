/*
 * Asks the user for a date and time through five text fields prefilled from a given time, and
 * hands back the entered value once the Ok button is pressed. The Ok handler records acceptance in
 * isOK and then closes the window, so callers read the result through getInputDateTime after the
 * dialog has closed.
 */
package bdm.gui.dialogs;

import bdm.gui.maingui.MainGUI;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.WindowEvent;
import java.time.DateTimeException;
import java.time.LocalDateTime;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DateTimeDialog extends JDialog {

	private static final long serialVersionUID = -5299437351031072014L;

	private final JTextField hourTxt;
	private final JTextField minuteTxt;
	private final JTextField dayTxt;
	private final JTextField monthTxt;
	private final JTextField yearTxt;
	private final JButton button = new JButton("Ok");
	/**
	 * Only the Ok button sets this to true; while it is false, getInputDateTime returns null, so
	 * closing the window any other way acts as a cancel.
	 */
	private boolean isOK;

	public DateTimeDialog(final String title, final LocalDateTime dateTime) {
		// The fields start one minute after the given time, so 10:59 shows 11:00.
		final LocalDateTime next = dateTime.plusMinutes(1);
		this.hourTxt = new JTextField(next.getHour() + "");
		this.minuteTxt = new JTextField(next.getMinute() + "");
		this.dayTxt = new JTextField(next.getDayOfMonth() + "");
		this.monthTxt = new JTextField(next.getMonthValue() + "");
		this.yearTxt = new JTextField(next.getYear() + "");
		this.isOK = false;

		setTitle(title);
		setLocationRelativeTo(MainGUI.getMainGUI());
		setLayout(new BorderLayout());
		
		final JPanel panel = new JPanel(new GridLayout(5, 2)); // one row per field
		panel.add(new JLabel("Hours: "));
		panel.add(this.hourTxt);
		panel.add(new JLabel("Minutes: "));
		panel.add(this.minuteTxt);
		panel.add(new JLabel("Day: "));
		panel.add(this.dayTxt);
		panel.add(new JLabel("Month: "));
		panel.add(this.monthTxt);
		panel.add(new JLabel("Year: "));
		panel.add(this.yearTxt);
		
		add(this.button, BorderLayout.SOUTH);
		add(panel, BorderLayout.CENTER);

		this.pack();
		this.setVisible(true);

		this.button.addActionListener(e -> {
			this.isOK = true;
			// Posting WINDOW_CLOSING runs the dialog's normal close handling, the same as clicking
			// the window's close control.
			this.dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
		});
	}

	public LocalDateTime getInputDateTime() {
		try {
			// The fields are parsed as decimal integers in year, month, day, hour, minute order. A
			// non-numeric field makes parseInt throw NumberFormatException, and an out-of-range
			// value such as month 13 or minute 60 makes LocalDateTime.of throw DateTimeException.
			return this.isOK
					? LocalDateTime.of(Integer.parseInt(this.yearTxt.getText()),
							Integer.parseInt(this.monthTxt.getText()),
							Integer.parseInt(this.dayTxt.getText()),
							Integer.parseInt(this.hourTxt.getText()),
							Integer.parseInt(this.minuteTxt.getText()))
							: null;
		} catch (DateTimeException exc) {
			throw exc;
		}
	}
}
