package unnamed;

public final class TypeAttrUtils {
    private TypeAttrUtils() {
    }

    /** The attributes with the annotations swapped in; the same object when nothing changes. */
    public static TypeAttrs replaceAnnotations(TypeAttrs attributes, AnnotationSet annotations) {
        return attributes.annotations == annotations ? attributes : new TypeAttrs(annotations);
    }
}
