package unnamed;

import android.os.HandlerThread;

/** Supplies a new, unstarted thread for codec i: role 0 its callback thread, 1 its queueing thread. */
public final class HandlerThreadSupplier implements ValueSupplier {
	private final int i;
	private final int role;

	public HandlerThreadSupplier(int i, int role) {
		this.i = i;
		this.role = role;
	}

	@Override
	public Object get() {
		return new HandlerThread((role == 0 ? "CodecCallback:" : "CodecQueueing:") + i);
	}
}
