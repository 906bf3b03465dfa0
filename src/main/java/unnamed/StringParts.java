package unnamed;

/**
 * TextJoin under the name formatLenientLogged uses.
 */
public final class StringParts extends TextJoin {
	public static String join(String... parts) {
		return concat(parts);
	}
}
