package unnamed;

import android.media.ImageReader;
import java.util.concurrent.Executor;

/** Passes the reader's image-available callbacks to the listener on its executor, until it is removed. */
public final class ListenerBridge implements ImageReader.OnImageAvailableListener {
	private final MultiTypeHolder holder;
	private final Executor executor;
	private final FrameAvailableListener listener;

	public ListenerBridge(MultiTypeHolder holder, Executor executor, FrameAvailableListener listener) {
		this.holder = holder;
		this.executor = executor;
		this.listener = listener;
	}

	@Override
	public void onImageAvailable(ImageReader reader) {
		executor.execute(() -> {
			synchronized (holder.second) {
				if (holder.flag) {
					return;
				}
			}
			listener.onFrameAvailable(holder);
		});
	}
}
