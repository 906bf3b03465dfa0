package unnamed;

/** Accepts exactly the pair of declarations (a, b). */
public final class EquivalenceCallback {
    private final DeclarationRef a;
    private final DeclarationRef b;

    public EquivalenceCallback(DeclarationRef a, int kind, DeclarationRef b) {
        this.a = a;
        this.b = b;
    }

    public boolean test(DeclarationRef x, DeclarationRef y) {
        return x == a && y == b;
    }
}
