/*
 * Builds an empty EnumSet whose element type is the first type argument of a generic type such as
 * EnumSet<Color>.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/** Creates an empty EnumSet of the element type that the generic type names. */
public class EnumSetFactory implements ObjectFactory {
    private final Type type;

    public EnumSetFactory(Type type) {
        this.type = type;
    }

    @Override
    public Object construct() {
        // A raw EnumSet type, or an argument that is a wildcard or type variable rather than a
        // Class, falls through to the exception.
        if (this.type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) this.type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
        }
        throw new RuntimeException("Invalid EnumSet type: " + this.type);
    }
}
