/*
 * Font families held by string key in one mutable HashMap.
 */
package unnamed;

import java.util.HashMap;

/** Family lookup table. */
public final class FontCache {
	public final HashMap<String, FontFamily> families = new HashMap<>();
}
