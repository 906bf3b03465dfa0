package unnamed;

import java.util.LinkedHashMap;
import java.util.TreeSet;

/** Kind 26 creates a TreeSet (for a SortedSet); kind 27 a map for keys that are not Strings. */
public class TreeCollectionFactory implements ObjectFactory {
    public final int kind;

    public TreeCollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        if (this.kind == 26) {
            return new TreeSet();
        }
        // Keys that are not Strings need not be Comparable, so a TreeMap could fail on put; the map
        // is hash-based and keeps insertion order.
        return new LinkedHashMap();
    }
}
