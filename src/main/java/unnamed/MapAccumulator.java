package unnamed;

import java.util.LinkedHashMap;

/**
 * The map a SetAccumulator keeps its elements in; it can be frozen once (readOnly).
 */
public final class MapAccumulator {
	final LinkedHashMap<Object, Boolean> entries = new LinkedHashMap<>();
	public boolean readOnly;

	public void checkMutable() {
		if (readOnly) {
			throw new UnsupportedOperationException();
		}
	}

	public int getEntryCount() {
		return entries.size();
	}
}
