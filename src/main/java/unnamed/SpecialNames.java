/*
 * Holds "<init>", the special name the JVM gives constructors.
 */
package unnamed;

public final class SpecialNames {
    public static final SimpleName INIT = SimpleName.of("<init>");

    private SpecialNames() {
    }
}
