package unnamed;

/** A Kotlin class read by reflection. */
public final class ReflectKotlinClass implements KotlinClassRef {
    public final Class klass;

    public ReflectKotlinClass(Class klass) {
        this.klass = klass;
    }
}
