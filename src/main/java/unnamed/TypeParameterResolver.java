/*
 * Holds, for one declaration owner, the resolve context, an index map and an index offset. It only
 * stores them and computes nothing itself.
 */
package unnamed;

import java.util.Map;

/** Resolves the type parameters of one owner. */
public final class TypeParameterResolver {
    public final Map indices;
    public final ResolveContext context;
    public final DeclarationOwner owner;
    public final int indexOffset;

    public TypeParameterResolver(ResolveContext context, DeclarationOwner owner, Map indices, int indexOffset) {
        this.context = context;
        this.owner = owner;
        this.indices = indices;
        this.indexOffset = indexOffset;
    }
}
