package unnamed;

/**
 * The entry passed with each value to KeyHolder.appendValue; not read.
 */
public interface SequenceEntry {
}
