package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

/** Queues input buffers into the codec on its own thread. */
public final class QueueingEnqueuer implements BufferEnqueuer {
	private final MediaCodec codec;
	private final HandlerThread thread;
	private Handler handler;

	public QueueingEnqueuer(MediaCodec codec, HandlerThread thread) {
		this.codec = codec;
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
