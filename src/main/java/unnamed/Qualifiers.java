package unnamed;

public final class Qualifiers {
    /** Not null and read-only. */
    public static final TypeQualifier STANDARD = new TypeQualifier(true, true);

    private Qualifiers() {
    }
}
