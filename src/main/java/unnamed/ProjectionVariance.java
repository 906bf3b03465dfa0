/*
 * The variance a type projection carries: invariant, in or out.
 */
package unnamed;

public enum ProjectionVariance {
    INVARIANT, IN, OUT
}
