/*
 * Type known only to lie between two simple bounds; arguments and attributes come from the lower
 * bound.
 */
package unnamed;

import java.util.List;

/** A type known only to lie between a lower and an upper bound. */
public final class FlexibleTypeModel extends TypeModel {
    public final SimpleTypeModel lowerBound;
    public final SimpleTypeModel upperBound;

    public FlexibleTypeModel(SimpleTypeModel lowerBound, SimpleTypeModel upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public TypeModel unwrapped() {
        return this;
    }

    @Override
    public List<TypeArgumentModel> arguments() {
        // Only the lower bound is consulted; the upper bound's arguments are not used.
        return lowerBound.arguments();
    }

    @Override
    public TypeAttrs attributes() {
        return lowerBound.attributes();
    }

    @Override
    public String toString() {
        return "(" + lowerBound + ".." + upperBound + ")";
    }
}
