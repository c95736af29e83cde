package bdm.gui.dialogs;

import javax.swing.JOptionPane;

/** This class creates the dialogs of this application. */
public final class DialogCreation {

	private DialogCreation() {
	}

	/**
	 * Show an information dialog.
	 * @param title the title of the dialog
	 * @param message the message of the dialog
	 */
	public static void infoDialog(final String title, final String message) {
		// A null parent centres the dialog on the screen rather than on a window.
		JOptionPane.showMessageDialog(null, message, title, JOptionPane.INFORMATION_MESSAGE);	
	}

	/**
	 * It shows a confirm dialog and when the user pushes on 
	 * one of the buttons then returns a string that indicates it.
	 * @param title the title of the dialog
	 * @param message the message of the dialog
	 * @return the user choice
	 */
	public static String confirmDialog(final String title, final String message) {
		// Option order matters: the returned index from the dialog selects from this array.
		final String[] options = {"YES", "NO"};
		// DEFAULT_OPTION with custom options shows exactly these two buttons with YES preselected.
		int res = JOptionPane.showOptionDialog(null,
				message,
				title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null,options, options[0]);
		
		// A negative result means the dialog was closed without a choice, which counts as NO.
		return res < 0 ? options[1] : options[res];
	}

	/**
	 * It creates a dialog to comunicate error.
	 * @param title the title of the dialog
	 * @param message the message of the dialog
	 */
	public static void errorDialog(final String title, final String message) {
	    JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
	}
}
