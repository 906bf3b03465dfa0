package unnamed;

import android.view.Surface;

public interface ImageReaderHandle {
	ImageFrame acquireLatestImage2();

	ImageFrame acquireNextImage2();

	void close();

	int getHeight();

	int getWidth();

	Surface getSurface2();

	int getMaxImages2();
}
