package bdm.gui.enumeration;

import java.net.URL;

import javax.swing.ImageIcon;

/** This enumeration contains the paths of the image buttons on the view.*/
public enum PathSpeedImages {

	/**
	 * Paths are absolute classpath resources, resolved from the root.
	 */
	PLAY_SLOWER_PATH("/bdm/gui/images/buttons/turnback.jpg"),
	PLAY_PATH("/bdm/gui/images/buttons/play.jpg"),
	PLAY_FASTER_PATH("/bdm/gui/images/buttons/playfaster.jpg"),
	PAUSE_PATH("/bdm/gui/images/buttons/pause.jpg");

	private String pathName;
	
	PathSpeedImages(final String pathName) {
		this.pathName = pathName;
	}

	/** 
	 * @return the path name about buttons with images 
	 */
	public String getPathName() {
		return this.pathName;
	}

	/** @return an ImageIcon from resources */
	public ImageIcon getSpeedIcon() {
		// A missing resource gives a null URL, and new ImageIcon on a null URL fails when the enum
		// is first used.
		final URL urlImage = getClass().getResource(this.pathName);
		return new ImageIcon(urlImage);
	}
}
