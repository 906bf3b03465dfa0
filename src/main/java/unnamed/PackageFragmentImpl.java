/*
 * Package fragment holding a qualified name, member scope and source; components are attached
 * afterwards through initialize.
 */
package unnamed;

/** A deserialized package fragment. */
public final class PackageFragmentImpl implements PackageFragment {
    private final QualifiedName fqName;
    private final DeserializedMemberScope memberScope;
    public final SourceElement sourceElement;
    /**
     * Null until initialize runs; being public and mutable, it can also be assigned directly.
     */
    public DeserializationComponents components;

    public PackageFragmentImpl(QualifiedName fqName, DeserializedMemberScope memberScope, SourceElement sourceElement) {
        this.fqName = fqName;
        this.memberScope = memberScope;
        this.sourceElement = sourceElement;
    }

    @Override
    public QualifiedName fqName() {
        return fqName;
    }

    public void initialize(DeserializationComponents components) {
        this.components = components;
    }

    public DeserializedMemberScope memberScope() {
        // Returns the scope given to the constructor, so classNames come from that same object.
        return memberScope;
    }
}
