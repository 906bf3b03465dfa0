/*
 * Tests for a video MIME type by its case-sensitive video/ prefix, so Video/mp4 does not count.
 */
package unnamed;

public final class MimeUtil {
	private MimeUtil() {
	}

	public static boolean isVideoType(String mimeType) {
		// Null gives false rather than an exception.
		return mimeType != null && mimeType.startsWith("video/");
	}
}
