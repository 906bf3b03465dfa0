/*
 * Builds a visitor that records each annotation argument by name into a new value for the class id
 * and, when visiting ends, appends that value to the result list if one was given.
 */
package unnamed;

import java.util.List;

/** Loads annotations into result lists. */
public class AnnotationLoader {
    /** A visitor that, at its end, appends the annotation to result. */
    public ArgumentVisitor loadAnnotation(ClassIdentifier classId, ReflectAnnotationSource source, List result) {
        return new Collector(new AnnotationValue(classId), result);
    }

    static final class Collector implements ArgumentVisitor {
        private final AnnotationValue value;
        private final List result;

        Collector(AnnotationValue value, List result) {
            this.value = value;
            this.result = result;
        }

        @Override
        public void visit(SimpleName name, Object argument) {
            value.arguments.put(name, argument);
        }

        @Override
        public void visitEnd() {
            // A null list lets callers fill the value without collecting it anywhere.
            if (result != null) {
                result.add(value);
            }
        }
    }
}
