/*
 * Creates objects of one class without running any of its constructors, so every field keeps its
 * zero or null default. construct looks up sun.misc.Unsafe through reflection again on each call,
 * then calls allocateInstance on the stored class.
 */
package unnamed;

import java.lang.reflect.Field;

/** Allocates an instance without running any constructor, through the JDK's Unsafe. */
public class UnsafeFactory implements ObjectFactory {
    private final Class cls;

    public UnsafeFactory(MultiTypeHolder holder, Class cls, int kind) {
        this.cls = cls;
    }

    @Override
    public Object construct() {
        try {
            Class unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, this.cls);
        } catch (Exception e) {
            // Any reflective failure, such as a runtime without sun.misc.Unsafe, becomes one
            // unchecked exception that names the class and keeps the cause.
            throw new RuntimeException("Unable to create instance of " + this.cls
                    + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }
}
