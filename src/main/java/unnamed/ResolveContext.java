/*
 * Bundles the components, the type-parameter resolver and the lookup used while resolving types.
 */
package unnamed;

/** The context types are resolved in. */
public final class ResolveContext {
    public final ResolveComponents components;
    public final TypeParameterResolver resolver;
    public final TypeParameterLookup lookup;
    /**
     * The only field that can be reassigned; it starts as the empty annotation set.
     */
    public AnnotationSet defaultQualifiers = EmptyAnnotationSet.instance;

    public ResolveContext(ResolveComponents components, TypeParameterResolver resolver, TypeParameterLookup lookup) {
        this.components = components;
        this.resolver = resolver;
        this.lookup = lookup;
    }
}
