/*
 * Singleton AnnotationSet whose isEmpty is always true; the private constructor prevents other
 * instances.
 */
package unnamed;

/** The shared empty annotations. */
public final class EmptyAnnotationSet implements AnnotationSet {
    public static final AnnotationSet instance = new EmptyAnnotationSet();

    private EmptyAnnotationSet() {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
