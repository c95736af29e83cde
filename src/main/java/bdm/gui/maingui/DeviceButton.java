package bdm.gui.maingui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A button that draws its image scaled to a size and position given as fractions of the containing
 * panel.
 */
public class DeviceButton extends JButton implements IDeviceButton {

	private static final long serialVersionUID = 2812482970506090666L;

    /**
	 * field first: JPanel that contains this button.
	 */
    private final JPanel first;

	/**
	 * field image: image button.
	 */
	private BufferedImage image;

	/**
	 * field pathImage: path image button.
	 */
    private String pathImage;

	/**
	 * field indexPosX variable to set position on x axes..
	 */
	private final double indexPosX;

	/**
	 * field indexPosY variable to set position on y axes.
	 */
	private final double indexPosY;

	/**
	 * field indexDimX variable to set dimension on x axes.
	 */
	private final double indexDimX;

	/**
	 * field indexDimY variable to set dimension on y axes.
	 */
	private final double indexDimY;

	/**
	 * @param panel
	 *            JPanel that contains this button.
	 * @param bufImage
	 * 			  image of this button.
	 * @param pathImage
	 * 			  path of the image of this button.
	 * @param indexPosX
	 * 			  index x position of this button.
	 * @param indexPosY
	 * 			  index y position of this button.
	 * @param indexDimX
	 * 			  index x dimension of this button.
	 * @param indexDimY
	 * 			  index y dimension of this button.
     */
    public DeviceButton(final JPanel panel, final BufferedImage bufImage, final String pathImage, final double indexPosX, final double indexPosY,
						final double indexDimX, final double indexDimY) {
		super();
        this.first = panel;
        this.image = bufImage;
		this.pathImage = pathImage;
		this.indexPosX = indexPosX;
		this.indexPosY = indexPosY;
		this.indexDimX = indexDimX;
		this.indexDimY = indexDimY;
		// Buttons start disabled; MainGUI.enableDevices turns them on later.
		this.setEnabled(false);
	}

	@Override
	public String getPathImage() {
		return pathImage;
	}

	@Override
	public void setPathImage(final String pathImage) {
		this.pathImage = pathImage;
	}

	@Override
	public void setImage(final BufferedImage image) {
		this.image = image;
	}

	@Override
    public void paintComponent(final Graphics g) {
		// Position and size are recomputed from the parent panel on every paint, so the button
		// follows the panel when the window is resized. Each index is a divisor: with a panel 800
		// wide and indexPosX 4.0, x is 200; with indexDimX 10.0, the width is 80. An index of zero
		// gives an infinite double, which the int cast turns into Integer.MAX_VALUE.
		final Graphics g2 = g.create();
        // Button's dimensions.
        this.setBounds((int) (first.getWidth() / indexPosX),
                (int) (first.getHeight() / indexPosY), (int) (first.getWidth() / indexDimX), (int) (first.getHeight() / indexDimY));
		// The image is stretched to the bounds just set, so its own proportions are not kept. No
		// super.paintComponent call is made, so only the image is drawn.
		g2.drawImage(this.image, 0, 0, this.getWidth(), this.getHeight(), null);
		// Disposing the Graphics object
		g2.dispose();
	}

	@Override
	public BufferedImage getImage() {
		return image;
	}

	@Override
	public Dimension getPreferrideSize() {
		// This is not an override of JComponent.getPreferredSize because the name differs, so
		// layout managers never call it. It throws if no image is set.
		return new Dimension(this.image.getWidth(), this.image.getHeight());
	}

	/**
	 * Implements the builder pattern. This class builds the device button.
	 */
	public static class Builder {
		/**
		 * field panel: JPanel that contains all buttons.
		 */
		private JPanel panel;

		/**
		 * field image: image button.
		 */
		private BufferedImage image;

		/**
		 * field pathImage: path image button.
		 */
		private String pathImage;

		/**
		 * field indexPosX variable to set position on x axes..
		 */
		private double indexPosX;

		/**
		 * field indexPosY variable to set position on y axes.
		 */
		private double indexPosY;

		/**
		 * field indexDimX variable to set dimension on x axes.
		 */
		private double indexDimX;

		/**
		 * field indexDimY variable to set dimension on y axes.
		 */
		private double indexDimY;

		/**
		 * @param newPanel
		 * 			  set first field of this button.
		 * @return builder.
		 */
		public Builder panel(final JPanel newPanel) {
			this.panel = newPanel;
			return this;
		}

		/**
		 * @param newImage
		 * 			  set image of this button.
		 * @return builder.
		 */
		public Builder image(final BufferedImage newImage) {
			this.image = newImage;
			return this;
		}

		/**
		 * @param newPathImage
		 * 			  set pathImage of this button.
		 * @return builder.
		 */
		public Builder pathImage(final String newPathImage) {
			this.pathImage = newPathImage;
			return this;
		}

		/**
		 * @param newIndexPosX
		 * 			  set indexPosX of this button.
		 * @return builder.
		 */
		public Builder indexPosX(final double newIndexPosX) {
			this.indexPosX = newIndexPosX;
			return this;
		}

		/**
		 * @param newIndexPosY
		 * 			  set indexPosY of this button.
		 * @return builder.
		 */
		public Builder indexPosY(final double newIndexPosY) {
			this.indexPosY = newIndexPosY;
			return this;
		}

		/**
		 * @param newIndexDimX
		 * 			  set indexDimX of this button.
		 * @return builder.
		 */
		public Builder indexDimX(final double newIndexDimX) {
			this.indexDimX = newIndexDimX;
			return this;
		}

		/**
		 * @param newIndexDimY
		 * 			  set indexDimY of this button.
		 * @return builder.
		 */
		public Builder indexDimY(final double newIndexDimY) {
			this.indexDimY = newIndexDimY;
			return this;
		}

		/**
		 * @return new device button.
		 */
		public DeviceButton build() {
			// Any value that was not set stays at its default: null for objects and 0.0 for the
			// indexes. That leaves a button with zero divisors in paintComponent.
			return new DeviceButton(this.panel, this.image, this.pathImage, this.indexPosX, this.indexPosY,
					this.indexDimX, this.indexDimY);
		}

	}
}
