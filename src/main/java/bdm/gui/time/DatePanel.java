/*
 * Shows a date as three disabled text fields for day, month and year, with slash labels between
 * them, in a titled one-row grid. The fields are static, so every instance and ChoiceDatePanel
 * work on the same three fields. The constructor sets them up and disables them, ChoiceDatePanel
 * enables them through getDisplayDate, and setDate writes a LocalDate into them with zero padding.
 */
package bdm.gui.time;

import java.awt.GridLayout;
import java.awt.Insets;
import java.time.LocalDate;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class DatePanel extends JPanel implements IDatePanel {

	private static final long serialVersionUID = -1931708805991293799L;

	private static JTextField dayDisplay = new JTextField();
	private static JTextField monthDisplay = new JTextField();
	private static JTextField yearDisplay = new JTextField();

	public DatePanel() {

		dayDisplay.setHorizontalAlignment(SwingConstants.CENTER);
		monthDisplay.setHorizontalAlignment(SwingConstants.CENTER);
		yearDisplay.setHorizontalAlignment(SwingConstants.CENTER);
		// Five columns hold the three fields with a separator label between each pair.
		this.setLayout(new GridLayout(1, 5, 0, 0));

		final Insets insets = new Insets(3, 5, 3, 5);

		final TitledBorder titleBorder = new TitledBorder("Date");
		this.setBorder(titleBorder);

		final JLabel labelD = new JLabel("   /");
		final JLabel labelD1 = new JLabel("    /");

		for (final JTextField text : getDisplayDate()) {
			text.setMargin(insets);
			text.setEnabled(false);
		}

		this.add(dayDisplay);
		this.add(labelD1);
		this.add(monthDisplay);
		this.add(labelD);
		this.add(yearDisplay);
	}

	/**
	 * Each call returns a new array, but the fields in it are the shared static ones.
	 */
	public static JTextField[] getDisplayDate() {
		return new JTextField[] { dayDisplay, monthDisplay, yearDisplay };
	}

	@Override
	public void setDate(final LocalDate d) {

		dayDisplay.setText(String.format("%02d", d.getDayOfMonth()));
		// Month ordinals start at 0 for January, so adding 1 gives the calendar number; for
		// example MARCH has ordinal 2 and shows as 03.
		monthDisplay.setText(String.format("%02d", d.getMonth().ordinal() + 1));
		// The %02d format only pads values below 10, so a four-digit year is printed unchanged.
		yearDisplay.setText(String.format("%02d", d.getYear()));
	}
}
