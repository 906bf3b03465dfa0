package unnamed;

/**
 * A set being built, in insertion order, over a MapAccumulator; buildMap freezes it.
 */
public final class SetAccumulator {
	public static final SetAccumulator EMPTY = new SetAccumulator();

	static {
		EMPTY.backing.readOnly = true;
	}

	public final MapAccumulator backing = new MapAccumulator();

	public SetAccumulator add(Object element) {
		backing.checkMutable();
		backing.entries.put(element, Boolean.TRUE);
		return this;
	}
}
