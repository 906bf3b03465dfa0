package unnamed;

/** Family keys that include the namespace. */
public final class FontKeys {
	private FontKeys() {
	}

	public static String compose(String namespace, String family) {
		return namespace + "-" + family;
	}
}
