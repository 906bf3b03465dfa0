package unnamed;

/** A type that can be refined for a module. */
public interface RefinableType {
    Builder refine(TypeRefiner refiner);

    interface Builder {
        Object build();
    }
}
