/*
 * Process-wide singleton, created when the class loads, owning one FontCache.
 */
package unnamed;

/** Process-wide font registry. */
public final class FontManager {
	private static final FontManager INSTANCE = new FontManager();
	/**
	 * Declared as Object, so callers must cast it to FontCache.
	 */
	public final Object cache = new FontCache();

	public static FontManager getInstance() {
		return INSTANCE;
	}
}
