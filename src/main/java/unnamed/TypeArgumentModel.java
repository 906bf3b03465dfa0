package unnamed;

/** One type argument of a type. */
public interface TypeArgumentModel {
}
