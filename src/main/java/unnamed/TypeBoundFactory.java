/*
 * Creates an empty EnumMap whose key class is read from a parameterized type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

/** Creates an empty EnumMap for the key type that the generic type names. */
public class TypeBoundFactory implements ObjectFactory {
    private final Type type;

    /**
     * The kind is ignored.
     */
    public TypeBoundFactory(Type type, int kind) {
        this.type = type;
    }

    @Override
    public Object construct() {
        if (this.type instanceof ParameterizedType) {
            // The first type argument is the key, so EnumMap<Color, String> gives Color.
            Type keyType = ((ParameterizedType) this.type).getActualTypeArguments()[0];
            if (keyType instanceof Class) {
                return new EnumMap((Class) keyType);
            }
        }
        // A raw EnumMap, or a key that is a wildcard or type variable, ends up here.
        throw new RuntimeException("Invalid EnumMap type: " + this.type);
    }
}
