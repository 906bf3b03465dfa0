package unnamed;

/** A dotted name such as "java.lang"; the root is "". */
public final class QualifiedName {
    public static final QualifiedName ROOT = new QualifiedName("");
    private final String name;

    public QualifiedName(String name) {
        this.name = name;
    }

    public boolean isRoot() {
        return name.isEmpty();
    }

    /** Drops the last segment; the parent of a single segment is the root. */
    public QualifiedName parent() {
        if (isRoot()) {
            throw new IllegalStateException("root");
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? ROOT : new QualifiedName(name.substring(0, dot));
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QualifiedName && ((QualifiedName) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
