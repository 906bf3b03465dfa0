package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

/** The enqueuer that runs on its own thread: start starts the thread, shutdown stops it. The codec is not kept. */
public final class QueueingEnqueuer implements BufferEnqueuer {
	private final HandlerThread thread;
	private Handler handler;

	public QueueingEnqueuer(MediaCodec codec, HandlerThread thread) {
		this.thread = thread;
	}

	@Override
	public void start() {
		thread.start();
		handler = new Handler(thread.getLooper());
	}

	@Override
	public void shutdown() {
		if (handler != null) {
			thread.quitSafely();
		}
	}
}
