package unnamed;

/** Thrown when a value matches none of the branches that cover it. */
public class NoBranchMatchedError extends RuntimeException {
}
