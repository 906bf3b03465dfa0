/*
 * Static wrappers over Kotlin's JvmClassMappingKt: the KClass of an annotation's type, and the
 * Java class behind a KClass.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Bridges to the Kotlin standard library's class mapping. */
public final class JvmClassMapping {
    private JvmClassMapping() {
    }

    public static KClass annotationClass(Annotation annotation) {
        return JvmClassMappingKt.getAnnotationClass(annotation);
    }

    public static Class javaClassOf(KClass kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
