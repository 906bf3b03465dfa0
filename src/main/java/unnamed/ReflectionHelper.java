/*
 * Renders a constructor as a readable signature for error messages.
 */
package unnamed;

import java.lang.reflect.Constructor;

/** Reflection helpers for the messages getConstructor builds. */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    /** A readable signature such as "pkg.Foo#Foo(int,java.lang.String)". */
    public static String constructorToString(Constructor constructor) {
        // The part after '#' is the simple name, so a nested Outer$Inner gives
        // "pkg.Outer$Inner#Inner(...)".
        StringBuilder builder = new StringBuilder(constructor.getDeclaringClass().getName())
                .append('#').append(constructor.getDeclaringClass().getSimpleName()).append('(');
        Class[] parameterTypes = constructor.getParameterTypes();
        for (int i = 0; i < parameterTypes.length; i++) {
            // Commas go between parameters with no spaces, and no parameters give "()". Array
            // types print in Class.getName form, such as "[I".
            if (i > 0) {
                builder.append(',');
            }
            builder.append(parameterTypes[i].getName());
        }
        return builder.append(')').toString();
    }
}
