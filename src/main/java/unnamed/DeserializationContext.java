/*
 * Holds, in final fields, what one container's declarations are deserialized with: the shared
 * components plus that container's own name resolver, type table, version requirements, metadata
 * version and source.
 */
package unnamed;

/** What the declarations of one container are deserialized with. */
public final class DeserializationContext {
    /**
     * Shared by every context that one components object creates, since createContext passes
     * itself here.
     */
    public final DeserializationComponents components;
    public final PackageFragment container;
    public final NameResolver nameResolver;
    public final TypeTable typeTable;
    public final VersionRequirements versionRequirements;
    public final MetadataVersion metadataVersion;
    /**
     * Kept as a plain Object; nothing in this class reads it.
     */
    public final Object containerSource;

    public DeserializationContext(DeserializationComponents components, PackageFragment container, NameResolver nameResolver, TypeTable typeTable, VersionRequirements versionRequirements, MetadataVersion metadataVersion, Object containerSource) {
        this.components = components;
        this.container = container;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirements = versionRequirements;
        this.metadataVersion = metadataVersion;
        this.containerSource = containerSource;
    }
}
