/*
 * Holds what the member scope of a lazily resolved class needs: the resolve context, the owning
 * descriptor, the source element, an inner flag and untyped options, all fixed at construction.
 */
package unnamed;

/** The member scope of a lazily resolved class. */
public final class ClassMemberScope {
    public final ResolveContext context;
    public final LazyClassDescriptor owner;
    public final SourceElement source;
    public final boolean inner;
    public final Object options;

    public ClassMemberScope(ResolveContext context, LazyClassDescriptor owner, SourceElement source, boolean inner, Object options) {
        this.context = context;
        this.owner = owner;
        this.source = source;
        this.inner = inner;
        this.options = options;
    }
}
