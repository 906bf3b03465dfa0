package unnamed;

import android.util.Log;

public final class LogHelper {
	private LogHelper() {
	}

	/** Notes under the tag that a candidate was skipped. */
	public static void log(String tag) {
		Log.d(tag, "Candidate dynamic range is not within constraints.");
	}
}
