/*
 * Makes a new Handler on the main thread's looper on each call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtil {
	private HandlerUtil() {
	}

	public static Handler mainThreadHandler() {
		return new Handler(Looper.getMainLooper());
	}
}
