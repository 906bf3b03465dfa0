package unnamed;

import kotlin.Pair;

/**
 * A colour name with its channels.
 */
public final class ColorPairs {
	private ColorPairs() {
	}

	public static Pair<String, Integer[]> pair(String name, Integer[] channels) {
		return new Pair<>(name, channels);
	}
}
