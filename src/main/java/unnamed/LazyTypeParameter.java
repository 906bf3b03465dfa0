/*
 * Keeps a type parameter's syntax node, position and owning declaration, with its resolve context,
 * for resolution on first use.
 */
package unnamed;

/** A type parameter resolved when first used. */
public final class LazyTypeParameter {
    public final ResolveContext context;
    public final TypeParameterNode node;
    /**
     * Zero-or-more position in the owner's type parameter list.
     */
    public final int index;
    public final DeclarationOwner owner;

    public LazyTypeParameter(ResolveContext context, TypeParameterNode node, int index, DeclarationOwner owner) {
        this.context = context;
        this.node = node;
        this.index = index;
        this.owner = owner;
    }
}
