package unnamed;

/** A reference to a built-in class. */
public class ClassRef {
    public final Class javaClass;

    public ClassRef(Class javaClass) {
        this.javaClass = javaClass;
    }
}
