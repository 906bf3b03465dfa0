package unnamed;

import java.util.List;

/** A type with arguments, annotations and attributes. */
public abstract class TypeModel {
    /** The type without wrappers: a SimpleTypeModel or a FlexibleTypeModel. */
    public abstract TypeModel unwrapped();

    public abstract List<TypeArgumentModel> arguments();

    public abstract TypeAttrs attributes();

    public AnnotationSet getAnnotations() {
        return attributes().annotations;
    }
}
