package unnamed;

/** A type's attribute set; here its annotations. */
public final class TypeAttrs {
    public static final TypeAttrs EMPTY = new TypeAttrs(EmptyAnnotationSet.instance);
    public final AnnotationSet annotations;

    public TypeAttrs(AnnotationSet annotations) {
        this.annotations = annotations;
    }
}
