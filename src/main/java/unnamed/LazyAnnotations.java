package unnamed;

/** Annotations of a Java element, mapped when asked for. */
public final class LazyAnnotations {
    public final ResolveContext context;
    public final boolean typeMode;

    public LazyAnnotations(ResolveContext context, boolean typeMode) {
        this.context = context;
        this.typeMode = typeMode;
    }
}
