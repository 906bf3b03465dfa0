package unnamed;

/** A collection of annotations. */
public interface AnnotationSet {
    boolean isEmpty();
}
