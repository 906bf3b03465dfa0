package unnamed;

/** A Java-model value parameter. */
public final class ValueParameterModel {
    public final TypeModel type;

    public ValueParameterModel(TypeModel type) {
        this.type = type;
    }
}
