package unnamed;

/**
 * Receives each value of an IntSequence in turn.
 */
public interface KeyHolder {
	void appendValue(SequenceEntry entry, int value);
}
