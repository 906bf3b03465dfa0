package unnamed;

/** A binary Kotlin class. */
public interface KotlinClassRef {
}
