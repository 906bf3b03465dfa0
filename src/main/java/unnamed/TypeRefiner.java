package unnamed;

/** Refines a type for the module it is seen from. */
public interface TypeRefiner {
    TypeModel refineType(TypeModel type);
}
