package unnamed;

import java.lang.annotation.Annotation;

/** A Java-model annotation over a reflected one. */
public final class AnnotationNode {
    public final Annotation annotation;

    public AnnotationNode(Annotation annotation) {
        this.annotation = annotation;
    }
}
