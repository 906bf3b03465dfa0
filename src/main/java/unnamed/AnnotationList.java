/*
 * Wraps a list of annotations as an annotation set, and the set is empty exactly when the list is.
 */
package unnamed;

import java.util.List;

/** Annotations held in a list. */
public final class AnnotationList implements AnnotationSet {
    public final List<Object> annotations;

    public AnnotationList(List<Object> annotations) {
        this.annotations = annotations;
    }

    @Override
    public boolean isEmpty() {
        return annotations.isEmpty();
    }
}
