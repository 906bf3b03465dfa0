/*
 * Holds what a lazily resolved class descriptor works from: resolve context, source, enclosing
 * descriptor and options.
 */
package unnamed;

/** A class descriptor whose members are resolved lazily. */
public final class LazyClassDescriptor {
    public final ResolveContext context;
    public final SourceElement source;
    /**
     * Points at the enclosing class's descriptor, forming a chain for nested classes.
     */
    public final LazyClassDescriptor outer;
    public final Object options;

    public LazyClassDescriptor(ResolveContext context, SourceElement source, LazyClassDescriptor outer, Object options) {
        this.context = context;
        this.source = source;
        this.outer = outer;
        this.options = options;
    }
}
