package unnamed;

import android.media.Image;

/** A frame from an ImageReader; closing it closes the Image. */
public final class ReaderImageFrame implements ImageFrame {
	public final Image image;

	public ReaderImageFrame(Image image) {
		this.image = image;
	}

	@Override
	public void close() {
		image.close();
	}
}
