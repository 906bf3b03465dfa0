package unnamed;

/**
 * Hex text to bytes and back.
 */
public final class HexCodec {
	private HexCodec() {
	}

	/**
	 * Accepts either letter case; odd length or a non-hex character throws IllegalArgumentException.
	 */
	public static byte[] decode(String hex) {
		if (hex.length() % 2 != 0) {
			throw new IllegalArgumentException("odd hex length: " + hex.length());
		}
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int high = Character.digit(hex.charAt(2 * i), 16);
			int low = Character.digit(hex.charAt(2 * i + 1), 16);
			if (high < 0 || low < 0) {
				throw new IllegalArgumentException("not hex: " + hex);
			}
			bytes[i] = (byte) ((high << 4) | low);
		}
		return bytes;
	}

	/**
	 * Lowercase output, two characters per byte. The case is chosen here: it is part of the
	 * PBKDF2 password in createSecretKey, so changing it changes every derived key.
	 */
	public static String encode(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}
}
