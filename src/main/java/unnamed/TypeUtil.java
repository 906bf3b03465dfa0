package unnamed;

import java.lang.reflect.Type;

/** Type helpers for the map key check in getConstructor. */
public final class TypeUtil {
    private TypeUtil() {
    }

    /** The JDK's own types already compare by value, so the type is its canonical form. */
    public static Type canonicalize(Type type) {
        return type;
    }

    public static Class getRawType(Type type) {
        return TypeRef.rawTypeOf(type);
    }
}
