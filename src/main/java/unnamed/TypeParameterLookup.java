package unnamed;

/** Looks up type parameters by their Java node. */
public interface TypeParameterLookup {
}
