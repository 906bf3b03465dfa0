/*
 * Image-reader abstraction: acquiring frames, size, surface, frame limit and closing.
 */
package unnamed;

import android.view.Surface;

public interface ImageReaderHandle {
	ImageFrame acquireLatestImage();

	ImageFrame acquireNextImage();

	void close();

	int getHeight();

	int getWidth();

	Surface getSurface();

	int getMaxImages();
}
