/*
 * Builds a one-row strip of four buttons that act on every device at once: turn on, turn off, set
 * auto on and set auto off. The panel only creates and lays out the buttons. Callers get them
 * through the getters to attach their own listeners, and setEnabledOnOffAll enables or disables
 * all four together.
 */
package bdm.gui.on_off_devices;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class AllDevicesPanel extends JPanel implements IAllDevicesPanel {

	private static final long serialVersionUID = 442330189030643464L;

	private final JButton onAll;
	private final JButton offAll;
	private final JButton onAutoAll;
	private final JButton offAutoAll;

	public AllDevicesPanel() {
		this.setLayout(new GridLayout(1, 4, 4, 4));

		onAll = new JButton("TURN ON ALL");
		offAll = new JButton("TURN OFF ALL");
		onAutoAll = new JButton("SET ON AUTO ALL");
		// The two auto buttons keep the default font family but switch to bold at size 10, unlike
		// the on and off buttons.
		onAutoAll.setFont(new Font(onAutoAll.getFont().getFontName(), Font.BOLD, 10));
		offAutoAll = new JButton("SET OFF AUTO ALL");
		offAutoAll.setFont(new Font(offAutoAll.getFont().getFontName(), Font.BOLD, 10));

		this.add(onAll);
		this.add(offAll);
		this.add(onAutoAll);
		this.add(offAutoAll);
	}

	@Override
	public JButton getOnAll() {
		return this.onAll;
	}

	@Override
	public JButton getOffAll() {
		return this.offAll;
	}

	@Override
	public JButton getOnAutoAll() {
		return this.onAutoAll;
	}

	@Override
	public JButton getOffAutoAll() {
		return this.offAutoAll;
	}

	@Override
	public void setEnabledOnOffAll(final boolean isEnabled) {
		this.onAll.setEnabled(isEnabled);
		this.offAll.setEnabled(isEnabled);
		this.onAutoAll.setEnabled(isEnabled);
		this.offAutoAll.setEnabled(isEnabled);
	}
}
