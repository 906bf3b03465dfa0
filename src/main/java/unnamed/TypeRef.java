/*
 * Pairs a reflective type with its erasure, which rawTypeOf computes once in the constructor.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/** A resolved type: the reflective type and the class it erases to. */
public class TypeRef {
    public final Type type;
    public final Class rawType;

    public TypeRef(Type type) {
        this.type = type;
        this.rawType = rawTypeOf(type);
    }

    static Class rawTypeOf(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        } else if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            // A generic array erases to the array class of its erased component, taken from a
            // zero-length instance, so List<String>[] gives List[].
            return Array.newInstance(rawTypeOf(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else if (type instanceof WildcardType) {
            // A wildcard erases to its first upper bound: ? extends Number gives Number, and ?
            // super X gives Object.
            return rawTypeOf(((WildcardType) type).getUpperBounds()[0]);
        }
        // A type variable erases to Object.
        return Object.class;
    }
}
