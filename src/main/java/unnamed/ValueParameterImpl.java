package unnamed;

/** A value parameter that knows its position. */
public final class ValueParameterImpl implements ValueParameter {
    public final int index;
    private final TypeRef type;

    public ValueParameterImpl(int index, TypeRef type) {
        this.index = index;
        this.type = type;
    }

    @Override
    public TypeRef getType() {
        return type;
    }
}
