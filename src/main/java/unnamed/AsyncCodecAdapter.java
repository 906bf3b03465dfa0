/*
 * Runs a media codec in async mode. initialize starts the callback thread, installs callbacks
 * delivered on that thread's looper, configures the codec, and then starts the enqueuer and the
 * codec. release stops the enqueuer, releases the codec and quits the thread.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

/** A codec run in async mode: callbacks on their own thread, input through the enqueuer. */
public final class AsyncCodecAdapter {
	public final MediaCodec codec;
	private final HandlerThread callbackThread;
	public final BufferEnqueuer enqueuer;

	public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer enqueuer) {
		this.codec = codec;
		this.callbackThread = callbackThread;
		this.enqueuer = enqueuer;
	}

	public static void initialize(AsyncCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
		// The thread must be running before its looper is read for the callback handler.
		adapter.callbackThread.start();
		// The callback is set before configure, as async mode on MediaCodec requires, and each
		// callback body does nothing.
		adapter.codec.setCallback(new MediaCodec.Callback() {
			@Override
			public void onInputBufferAvailable(MediaCodec codec, int index) {
			}

			@Override
			public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
			}

			@Override
			public void onError(MediaCodec codec, MediaCodec.CodecException e) {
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
