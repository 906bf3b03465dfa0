package unnamed;

public enum TypeVariance {
    INVARIANT
}
