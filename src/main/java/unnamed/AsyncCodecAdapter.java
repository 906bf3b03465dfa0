package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import java.util.ArrayDeque;

/** A codec run in async mode: callbacks on their own thread, input through the enqueuer. */
public final class AsyncCodecAdapter {
	public final MediaCodec codec;
	private final HandlerThread callbackThread;
	public final BufferEnqueuer enqueuer;
	/** Input buffer indices the codec has handed out, guarded by itself. */
	public final ArrayDeque<Integer> inputBuffers = new ArrayDeque<>();
	public final ArrayDeque<Integer> outputBuffers = new ArrayDeque<>();
	public MediaCodec.CodecException error;

	public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer enqueuer) {
		this.codec = codec;
		this.callbackThread = callbackThread;
		this.enqueuer = enqueuer;
	}

	public static void initialize(AsyncCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
		adapter.callbackThread.start();
		adapter.codec.setCallback(new MediaCodec.Callback() {
			@Override
			public void onInputBufferAvailable(MediaCodec codec, int index) {
				synchronized (adapter.inputBuffers) {
					adapter.inputBuffers.add(index);
				}
			}

			@Override
			public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
				synchronized (adapter.outputBuffers) {
					adapter.outputBuffers.add(index);
				}
			}

			@Override
			public void onError(MediaCodec codec, MediaCodec.CodecException e) {
				adapter.error = e;
			}

			@Override
			public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
			}
		}, new Handler(adapter.callbackThread.getLooper()));
		adapter.codec.configure(format, surface, crypto, flags);
		adapter.enqueuer.start();
		adapter.codec.start();
	}

	public void release() {
		enqueuer.shutdown();
		codec.release();
		callbackThread.quitSafely();
	}
}
