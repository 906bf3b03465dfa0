package unnamed;

/** A declaration that owns type parameters. */
public interface DeclarationOwner {
    AnnotationSet getAnnotations();
}
