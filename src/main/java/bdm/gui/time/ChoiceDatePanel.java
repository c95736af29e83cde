/*
 * Offers a choice between starting from the current date and entering one. The date and time
 * fields are enabled only while the second choice is selected. The radio buttons are static, so
 * all instances share them. The listener reaches the six fields through the static getters of
 * DatePanel and TimePanel. setDisenable locks the choice and all six fields together.
 */
package bdm.gui.time;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ChoiceDatePanel extends JPanel implements IChoiceDatePanel {

	private static final long serialVersionUID = 5617810552845155582L;

	private static final JRadioButton CURRENT_DATE = new JRadioButton("Current Date");
	private static final JRadioButton MODIFY_DATE = new JRadioButton("Modify Date");

	public ChoiceDatePanel() {
		this.setLayout(new GridLayout(1, 2, 4, 4));
		final ButtonGroup bg = new ButtonGroup();

		bg.add(CURRENT_DATE);
		bg.add(MODIFY_DATE);

		final ListenerDate listener = new ListenerDate();

		// The default choice is set before the listeners are attached, and setSelected fires no
		// action event, so the fields keep the enabled state they already had.
		CURRENT_DATE.setSelected(true);
		CURRENT_DATE.addActionListener(listener);
		MODIFY_DATE.addActionListener(listener);
		// Using the labels as action commands lets the listener tell the two buttons apart by
		// string.
		CURRENT_DATE.setActionCommand(CURRENT_DATE.getText());
		MODIFY_DATE.setActionCommand(MODIFY_DATE.getText());
		this.add(CURRENT_DATE);
		this.add(MODIFY_DATE);
	}

	@Override
	public JRadioButton getCurrentDate() {
		return CURRENT_DATE;
	}

	@Override
	public void setDisenable() {
		CURRENT_DATE.setEnabled(false);
		MODIFY_DATE.setEnabled(false);
		for (final JTextField text : DatePanel.getDisplayDate()) {
			text.setEnabled(false);
		}
		for (final JTextField text : TimePanel.getDisplayTime()) {
			text.setEnabled(false);
		}
	}

	private class ListenerDate implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent ev) {
			// Any command other than the Modify Date label, which here means Current Date,
			// disables the fields.
			final boolean value = ev.getActionCommand().equals(MODIFY_DATE.getText());
			for (final JTextField text : DatePanel.getDisplayDate()) {
				text.setEnabled(value);
			}
			for (final JTextField text : TimePanel.getDisplayTime()) {
				text.setEnabled(value);
			}
		}
	}
}
