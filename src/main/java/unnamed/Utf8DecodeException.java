package unnamed;

/**
 * A malformed UTF-8 sequence met by the decode*Utf8 functions.
 */
public class Utf8DecodeException extends RuntimeException {
	public Utf8DecodeException(String message) {
		super(message);
	}

	public static Utf8DecodeException invalidUtf8() {
		return new Utf8DecodeException("Protocol message had invalid UTF-8.");
	}
}
