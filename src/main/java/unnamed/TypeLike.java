package unnamed;

/** A public type value; its toString is the fallback rendering. */
public interface TypeLike {
}
