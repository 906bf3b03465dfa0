package unnamed;

/**
 * Initial capacities for hash maps.
 */
public final class MapSizing {
	private MapSizing() {
	}

	/**
	 * A capacity that holds expectedSize entries under the default 0.75 load factor without a resize.
	 */
	public static int capacityFor(int expectedSize) {
		if (expectedSize < 3) {
			return expectedSize + 1;
		}
		return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
	}
}
