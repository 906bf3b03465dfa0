/*
 * Bundles the class factories, class data finder and package provider used while deserializing,
 * and builds one DeserializationContext per container from them.
 */
package unnamed;

/** Services shared by deserialization. */
public final class DeserializationComponents {
    public final Iterable<ClassDescriptorFactory> classFactories;
    public final ClassDataFinder classDataFinder;
    public final PackageProvider packageFragmentProvider;

    public DeserializationComponents(Iterable<ClassDescriptorFactory> classFactories, ClassDataFinder classDataFinder, PackageProvider packageFragmentProvider) {
        this.classFactories = classFactories;
        this.classDataFinder = classDataFinder;
        this.packageFragmentProvider = packageFragmentProvider;
        // Links the provider back to these components during construction, so its components field
        // is set once this object exists; a provider passed to two instances keeps the later one.
        packageFragmentProvider.components = this;
    }

    public DeserializationContext createContext(PackageFragment container, NameResolver nameResolver, TypeTable typeTable, VersionRequirements versionRequirements, MetadataVersion metadataVersion, Object containerSource) {
        return new DeserializationContext(this, container, nameResolver, typeTable, versionRequirements, metadataVersion, containerSource);
    }
}
