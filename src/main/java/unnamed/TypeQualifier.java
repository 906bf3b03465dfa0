package unnamed;

/** A nullability/mutability qualifier of a type. */
public final class TypeQualifier {
    public final boolean notNull;
    public final boolean readOnly;

    public TypeQualifier(boolean notNull, boolean readOnly) {
        this.notNull = notNull;
        this.readOnly = readOnly;
    }
}
