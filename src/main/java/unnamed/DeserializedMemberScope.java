package unnamed;

import java.util.Set;

/** The members of a deserialized package or class. */
public final class DeserializedMemberScope {
    private final Set<SimpleName> classNames;

    public DeserializedMemberScope(Set<SimpleName> classNames) {
        this.classNames = classNames;
    }

    public Set<SimpleName> classNames() {
        return classNames;
    }
}
