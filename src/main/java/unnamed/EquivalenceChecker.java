/*
 * Contract for deciding whether two type nodes count as equivalent.
 */
package unnamed;

public interface EquivalenceChecker {
    boolean areEquivalent(TypeNode left, TypeNode right);
}
