package unnamed;

import java.lang.reflect.Array;

/** The built-in types of a module, over a base type. */
public class BuiltInTypes {
    private final TypeRef baseType;

    public BuiltInTypes(TypeRef baseType) {
        this.baseType = baseType;
    }

    public TypeRef baseType() {
        return baseType;
    }

    /** The (invariant) array type whose elements are the given type. */
    public TypeRef derive(TypeRef elementType) {
        return new TypeRef(Array.newInstance(elementType.rawType, 0).getClass());
    }

    public TypeRef typeOf(ClassRef classRef) {
        return new TypeRef(classRef.javaClass);
    }
}
