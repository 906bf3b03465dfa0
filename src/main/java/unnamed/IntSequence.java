package unnamed;

/**
 * The sequence whose ints MultiTypeHolder kind 10 joins; held only.
 */
public interface IntSequence {
}
