package unnamed;

import android.os.Build;

public final class PlatformInfo {
	/** Not final, so tests can set it. */
	public static int sdkInt = Build.VERSION.SDK_INT;

	private PlatformInfo() {
	}
}
