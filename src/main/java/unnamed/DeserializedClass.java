/*
 * Wraps one class's metadata message with the context it was read in, and builds its member scope
 * once, at construction.
 */
package unnamed;

/** A class read from metadata. */
public final class DeserializedClass implements ClassDescriptorModel {
    public final DeserializationContext context;
    public final ClassProto proto;
    /**
     * Stored apart from context.nameResolver, so the two may be different resolvers.
     */
    public final NameResolver nameResolver;
    public final MetadataVersion metadataVersion;
    public final SourceElement sourceElement;
    private final DeserializedMemberScope memberScope;

    public DeserializedClass(DeserializationContext context, ClassProto proto, NameResolver nameResolver, MetadataVersion metadataVersion, SourceElement sourceElement) {
        this.context = context;
        this.proto = proto;
        this.nameResolver = nameResolver;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
        // Built eagerly from proto.nestedClassNames; the set reference is passed straight through,
        // so later changes to it show in classNames().
        this.memberScope = new DeserializedMemberScope(proto.nestedClassNames);
    }

    public DeserializedMemberScope memberScope() {
        return memberScope;
    }
}
