/*
 * Gives read access to a parameter's declared type as a TypeRef.
 */
package unnamed;

public interface ValueParameter {
    TypeRef getType();
}
