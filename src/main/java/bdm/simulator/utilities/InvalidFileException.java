package bdm.simulator.utilities;

/**
 * 
 * Thrown when a weather data file cannot be read or parsed
 *
 */
public class InvalidFileException extends Exception {

	private static final long serialVersionUID = 4312879154011532316L;

	/**
	 * 
	 * @param filePath
	 * 		The path of the file that could not be read
	 */
	public InvalidFileException(String filePath) {
		// The path is kept only in the message. No field holds it.
		super("Invalid weather data file: " + filePath);
	}

}
