package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Map from pairs, in insertion order (Kotlin's mapOf); a repeated key keeps the last value.
 */
public final class MapBuilders {
	private MapBuilders() {
	}

	@SuppressWarnings("rawtypes")
	public static Map mapOf(Pair[] pairs) {
		return MapsKt.mapOf(pairs);
	}
}
