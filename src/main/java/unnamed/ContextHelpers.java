package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContextHelpers {
    private ContextHelpers() {
    }

    /** The context whose default qualifiers come from the annotations; unchanged when there are none. */
    public static ResolveContext withAnnotations(ResolveContext context, AnnotationSet annotations) {
        if (annotations.isEmpty()) {
            return context;
        }
        ResolveContext result = new ResolveContext(context.components, context.resolver, context.lookup);
        result.defaultQualifiers = annotations;
        return result;
    }

    /** The provider's fragments of the package, in order. */
    public static Iterable<PackageFragment> packageFragments(PackageProvider provider, QualifiedName fqName) {
        List<PackageFragment> result = new ArrayList<>();
        for (PackageFragment fragment : provider.fragments) {
            if (fragment.fqName().equals(fqName)) {
                result.add(fragment);
            }
        }
        return result;
    }
}
