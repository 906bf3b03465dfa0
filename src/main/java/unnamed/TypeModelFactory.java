/*
 * Creates simple and flexible type models.
 */
package unnamed;

import java.util.List;

public final class TypeModelFactory {
    private TypeModelFactory() {
    }

    public static SimpleTypeModel simpleType(TypeAttrs attributes, Object constructor, List<TypeArgumentModel> arguments, boolean markedNullable) {
        return new SimpleTypeModel(attributes, constructor, arguments, markedNullable);
    }

    /** Equal bounds give the bound itself. */
    public static TypeModel flexibleType(SimpleTypeModel lowerBound, SimpleTypeModel upperBound) {
        // The check is by identity, so two equal but distinct bounds still give a
        // FlexibleTypeModel.
        return lowerBound == upperBound ? lowerBound : new FlexibleTypeModel(lowerBound, upperBound);
    }
}
