/*
 * Simple type standing for one that could not be resolved, keeping the error constructor, scope,
 * kind and format parameters beside the usual type data.
 */
package unnamed;

import java.util.List;

/** A placeholder for a type that could not be resolved. */
public final class ErrorTypeModel extends SimpleTypeModel {
    public final Object errorConstructor;
    public final Object errorScope;
    public final Object errorKind;
    public final boolean nullableMark;
    public final String[] formatParams;

    public ErrorTypeModel(Object errorConstructor, Object errorScope, Object errorKind, List<TypeArgumentModel> arguments, boolean nullableMark, String... formatParams) {
        // Starts from empty attributes, with the error constructor also serving as the type's
        // constructor.
        super(TypeAttrs.EMPTY, errorConstructor, arguments, nullableMark);
        this.errorConstructor = errorConstructor;
        this.errorScope = errorScope;
        this.errorKind = errorKind;
        this.nullableMark = nullableMark;
        this.formatParams = formatParams;
    }

    @Override
    public SimpleTypeModel replaceAttributes(TypeAttrs newAttributes) {
        return this;
    }
}
