package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.Arrays;

public final class AnnotationMapper {
    private AnnotationMapper() {
    }

    /**
     * Maps a Java annotation to a loaded annotation with its arguments. In type mode only
     * annotations that may target type uses are mapped; others give null.
     */
    public static Object map(ResolveContext context, AnnotationNode node, boolean typeMode) {
        Class type = node.annotation.annotationType();
        Target target = (Target) type.getAnnotation(Target.class);
        if (typeMode && (target == null || !Arrays.asList(target.value()).contains(ElementType.TYPE_USE))) {
            return null;
        }
        AnnotationValue value = new AnnotationValue(ReflectHelpers.classIdOf(type));
        AnnotationArguments.process(new AnnotationLoader.Collector(value, null), node.annotation, type);
        return value;
    }
}
