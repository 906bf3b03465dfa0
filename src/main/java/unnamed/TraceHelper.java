/*
 * Wraps Android tracing; each beginSection needs a matching endSection on the same thread.
 */
package unnamed;

import android.os.Trace;

public final class TraceHelper {
	private TraceHelper() {
	}

	public static void beginSection(String name) {
		Trace.beginSection(name);
	}

	public static void endSection() {
		Trace.endSection();
	}
}
