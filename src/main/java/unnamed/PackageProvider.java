package unnamed;

import java.util.List;

/** Gives the package fragments of a module. */
public final class PackageProvider {
    public final List<PackageFragment> fragments;
    public DeserializationComponents components;

    public PackageProvider(List<PackageFragment> fragments) {
        this.fragments = fragments;
    }

    /** The first deserialized fragment of the package, or null. */
    public PackageFragmentImpl findPackage(QualifiedName fqName) {
        for (PackageFragment fragment : ContextHelpers.packageFragments(this, fqName)) {
            if (fragment instanceof PackageFragmentImpl) {
                return (PackageFragmentImpl) fragment;
            }
        }
        return null;
    }
}
