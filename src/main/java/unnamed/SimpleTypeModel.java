/*
 * Stores a constructor, its argument list, its attributes and a nullable mark, and is its own
 * unwrapped form. A new attribute set yields a new instance through TypeModelFactory and leaves
 * this one unchanged. Refinement waits until the builder returned by refine is built.
 */
package unnamed;

import java.util.List;

/** A non-flexible type: a constructor with arguments, attributes and a nullability mark. */
public class SimpleTypeModel extends TypeModel implements RefinableType {
    private final TypeAttrs attributes;
    private final Object constructor;
    private final List<TypeArgumentModel> arguments;
    private final boolean markedNullable;

    public SimpleTypeModel(TypeAttrs attributes, Object constructor, List<TypeArgumentModel> arguments, boolean markedNullable) {
        this.attributes = attributes;
        this.constructor = constructor;
        this.arguments = arguments;
        this.markedNullable = markedNullable;
    }

    @Override
    public TypeModel unwrapped() {
        return this;
    }

    @Override
    public List<TypeArgumentModel> arguments() {
        return arguments;
    }

    @Override
    public TypeAttrs attributes() {
        return attributes;
    }

    public SimpleTypeModel replaceAttributes(TypeAttrs newAttributes) {
        // The constructor, the same argument list object and the nullable mark are reused; only
        // the attributes differ.
        return TypeModelFactory.simpleType(newAttributes, constructor, arguments, markedNullable);
    }

    public Object constructorRef() {
        return constructor;
    }

    public boolean isMarkedNullable() {
        return markedNullable;
    }

    @Override
    public Builder refine(TypeRefiner refiner) {
        // The refiner is not called here; each build() call asks it to refine this type.
        return () -> refiner.refineType(this);
    }

    @Override
    public String toString() {
        // A constructor List with one argument, marked nullable, prints List, then the argument
        // list in brackets, then "?". With no arguments nothing appears between the constructor
        // and the mark.
        return constructor + (arguments.isEmpty() ? "" : arguments.toString()) + (markedNullable ? "?" : "");
    }
}
