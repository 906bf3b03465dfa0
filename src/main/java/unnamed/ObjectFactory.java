package unnamed;

/** Creates one instance of the type that MultiTypeHolder.getConstructor resolved it for. */
public interface ObjectFactory {
    Object construct();
}
