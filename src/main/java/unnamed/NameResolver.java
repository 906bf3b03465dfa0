package unnamed;

/** Resolves the names a metadata message refers to. */
public interface NameResolver {
}
