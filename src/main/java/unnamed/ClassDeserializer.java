/*
 * Caches deserialized classes in a HashMap keyed by ClassKey. ClassKey compares only the class id,
 * so a later call with the same id but different class data gets the first result back.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Deserializes classes, once per class id. */
public final class ClassDeserializer {
    /** Classes never deserialized from metadata. */
    public static final Set<ClassIdentifier> BLACKLISTED_CLASS_IDS = Collections.singleton(
            new ClassIdentifier(new QualifiedName("kotlin"), new QualifiedName("Cloneable")));
    public final DeserializationComponents components;
    private final Map<ClassKey, Object> classes = new HashMap<>();

    public ClassDeserializer(DeserializationComponents components) {
        this.components = components;
    }

    public ClassDescriptorModel deserializeClass(ClassIdentifier classId, ClassData classData) {
        ClassKey key = new ClassKey(classId, classData);
        // Tests containsKey rather than a null get, so a null result is cached as well and is
        // never computed twice.
        if (!classes.containsKey(key)) {
            classes.put(key, new DispatchFunction(this, 27).invoke(key));
        }
        return (ClassDescriptorModel) classes.get(key);
    }
}
