/*
 * Holds a class's name resolver, metadata message, metadata version and source element in one
 * immutable object. The constructor stores its arguments without checks, so any field may be null.
 */
package unnamed;

/** A class's metadata bundle. */
public final class ClassData {
    public final NameResolver nameResolver;
    public final ClassProto proto;
    public final MetadataVersion metadataVersion;
    public final SourceElement sourceElement;

    public ClassData(NameResolver nameResolver, ClassProto proto, MetadataVersion metadataVersion, SourceElement sourceElement) {
        this.nameResolver = nameResolver;
        this.proto = proto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }
}
