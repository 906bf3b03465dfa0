/*
 * Concatenates strings through one StringBuilder.
 */
package unnamed;

/**
 * Joins strings with no separator.
 */
public class TextJoin {
	public static String concat(String... parts) {
		return builderOf(parts).toString();
	}

	public static StringBuilder builderOf(String... parts) {
		StringBuilder sb = new StringBuilder();
		// A null part appends "null", and no parts give an empty result.
		for (String part : parts) {
			sb.append(part);
		}
		return sb;
	}
}
