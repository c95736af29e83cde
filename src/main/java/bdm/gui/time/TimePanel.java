/*
 * Shows a time as three disabled text fields for hours, minutes and seconds, with colon labels
 * between them, in a titled one-row grid. The fields are static and shared by every instance.
 * ChoiceDatePanel enables or disables them through getDisplayTime. setTime writes a LocalTime into
 * them as two-digit values and drops any fraction of a second.
 */
package bdm.gui.time;

import java.awt.GridLayout;
import java.awt.Insets;
import java.time.LocalTime;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class TimePanel extends JPanel implements ITimePanel {

	private static final long serialVersionUID = 6550616061919285340L;

	private static JTextField hourDisplay = new JTextField();
	private static JTextField minutesDisplay = new JTextField();
	private static JTextField secondsDisplay = new JTextField();

	public TimePanel() {

		hourDisplay.setHorizontalAlignment(SwingConstants.CENTER);
		minutesDisplay.setHorizontalAlignment(SwingConstants.CENTER);
		secondsDisplay.setHorizontalAlignment(SwingConstants.CENTER);
		// The side margins are wider than the date fields' margins, which are 5.
		final Insets insets = new Insets(3, 10, 3, 10);
		// Three columns are declared but five components are added. Because the row count is 1 and
		// not zero, GridLayout adds columns as needed and keeps all five on one row.
		this.setLayout(new GridLayout(1, 3, 0, 0));

		final JLabel labelT = new JLabel("     : ");
		final JLabel labelT1 = new JLabel("     : ");

		for (final JTextField text : getDisplayTime()) {
			text.setMargin(insets);
			text.setEnabled(false);
		}

		this.add(hourDisplay);
		this.add(labelT);
		this.add(minutesDisplay);
		this.add(labelT1);
		this.add(secondsDisplay);

		final TitledBorder titleBorder = new TitledBorder("Time");
		this.setBorder(titleBorder);

	}

	/**
	 * Each call returns a new array over the same three static fields.
	 */
	public static JTextField[] getDisplayTime() {
		return new JTextField[] { hourDisplay, minutesDisplay, secondsDisplay };
	}

	@Override
	public void setTime(final LocalTime t) {

		// Example: 9:05:07 shows as 09, 05 and 07.
		hourDisplay.setText(String.format("%02d", t.getHour()));
		minutesDisplay.setText(String.format("%02d", t.getMinute()));
		secondsDisplay.setText(String.format("%02d", t.getSecond()));
	}
}
