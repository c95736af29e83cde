package bdm.gui.enumeration;

/** This enumeration has all the types of dialog used in the application.*/
public enum DialogType {

	/**
	 * The string is shown as the dialog title through toString.
	 */
	CONFIRM	("Confirm dialog"),
	
	ERROR ("Error dialog");
	
	private String name;

	DialogType(final String name) {
		this.name = name;
	}

	/**
	 * Overridden so the enum prints its readable title instead of its constant name.
	 */
	@Override
	public String toString() {
		return this.name;
	}
}
