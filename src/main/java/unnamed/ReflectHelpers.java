/*
 * Builds JVM type descriptors and class identifiers from reflected classes.
 */
package unnamed;

public final class ReflectHelpers {
    private ReflectHelpers() {
    }

    /** The JVM descriptor of the class. */
    public static String descriptorOf(Class type) {
        if (type.isPrimitive()) {
            return type == void.class ? "V" : type == boolean.class ? "Z" : type == byte.class ? "B"
                    : type == char.class ? "C" : type == short.class ? "S" : type == int.class ? "I"
                    : type == long.class ? "J" : type == float.class ? "F" : "D";
        }
        // Arrays add one "[" per dimension and recurse, so int[][] gives "[[I".
        if (type.isArray()) {
            return "[" + descriptorOf(type.getComponentType());
        }
        // Other classes use slashes, so String gives "Ljava/lang/String;".
        return "L" + type.getName().replace('.', '/') + ";";
    }

    /** The class id: the package and the dotted nested names. */
    public static ClassIdentifier classIdOf(Class type) {
        String name = type.getName();
        int dot = name.lastIndexOf('.');
        QualifiedName packageName = dot < 0 ? QualifiedName.ROOT : new QualifiedName(name.substring(0, dot));
        // Nested names turn '$' into '.', so java.util.Map$Entry gives the package java.util and
        // the name Map.Entry. A class name with no dot gets the root package.
        return new ClassIdentifier(packageName, new QualifiedName(name.substring(dot + 1).replace('$', '.')));
    }
}
