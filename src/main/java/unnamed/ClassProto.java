/*
 * Holds a class metadata message's type table, its version requirement table and the simple names
 * of its nested classes. The set is stored as the reference passed in.
 */
package unnamed;

import java.util.Set;

/** A class's metadata message. */
public final class ClassProto {
    public final TypeTableProto typeTable;
    public final VersionRequirementTableProto versionRequirementTable;
    public final Set<SimpleName> nestedClassNames;

    public ClassProto(TypeTableProto typeTable, VersionRequirementTableProto versionRequirementTable, Set<SimpleName> nestedClassNames) {
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.nestedClassNames = nestedClassNames;
    }
}
