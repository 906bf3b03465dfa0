package unnamed;

/** Where a declaration comes from. */
public interface SourceElement {
    SourceElement NO_SOURCE = new SourceElement() {
    };
}
