/*
 * Feeds each element declared by an annotation type to a visitor, reading its value by invoking
 * the accessor on the annotation, then signals the end.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class AnnotationArguments {
    private AnnotationArguments() {
    }

    /** Passes each element of the annotation to the visitor, then ends it. */
    public static void process(ArgumentVisitor visitor, Annotation annotation, Class annotationType) {
        for (Method method : annotationType.getDeclaredMethods()) {
            try {
                method.setAccessible(true);
                visitor.visit(SimpleName.of(method.getName()), method.invoke(annotation));
            } catch (ReflectiveOperationException e) {
                // Any reflective failure stops the walk before visitEnd, so a partial visit is
                // never ended.
                throw new IllegalStateException(e);
            }
        }
        visitor.visitEnd();
    }
}
