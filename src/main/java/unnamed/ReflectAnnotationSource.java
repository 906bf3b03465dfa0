package unnamed;

import java.lang.annotation.Annotation;

/** The reflected annotation an annotation was loaded from. */
public final class ReflectAnnotationSource {
    public final Annotation annotation;

    public ReflectAnnotationSource(Annotation annotation) {
        this.annotation = annotation;
    }
}
