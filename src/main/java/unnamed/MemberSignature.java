/*
 * Value key naming a member by name and JVM descriptor string, for use in maps such as
 * MemberVisitor's.
 */
package unnamed;

/** A member signature: name and JVM descriptor. */
public final class MemberSignature {
    public final String name;
    public final String desc;

    public MemberSignature(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MemberSignature && ((MemberSignature) o).name.equals(name) && ((MemberSignature) o).desc.equals(desc);
    }

    @Override
    public int hashCode() {
        // Matches equals by using both fields: hash equals name.hashCode() * 31 + desc.hashCode().
        return name.hashCode() * 31 + desc.hashCode();
    }
}
