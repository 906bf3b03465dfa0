/*
 * A value wrapper for one identifier, compared by its text.
 */
package unnamed;

/** A single identifier. */
public final class SimpleName {
    private final String name;

    private SimpleName(String name) {
        this.name = name;
    }

    /**
     * Each call makes a new instance, so names must be compared with equals, not ==.
     */
    public static SimpleName of(String name) {
        return new SimpleName(name);
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimpleName && ((SimpleName) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
