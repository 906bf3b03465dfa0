/*
 * Forwards the system noisy-audio broadcast to a listener by posting to a handler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/** Receives "audio becoming noisy" and posts it to the handler while the holder is registered. */
public final class AudioNoisyReceiver extends BroadcastReceiver {
	private final MultiTypeHolder holder;
	private final Handler handler;
	private final AudioEventListener listener;

	public AudioNoisyReceiver(MultiTypeHolder holder, Handler handler, AudioEventListener listener) {
		this.holder = holder;
		this.handler = handler;
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
			// The flag is read when the posted task runs, not when the broadcast arrives, so
			// clearing it in between drops the event.
			handler.post(() -> {
				if (holder.flag) {
					listener.onAudioBecomingNoisy();
				}
			});
		}
	}
}
