package unnamed;

import java.util.TreeMap;

/** Creates a TreeMap (for a SortedMap). */
public class TreeMapFactory implements ObjectFactory {
    public final int kind;

    public TreeMapFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return new TreeMap();
    }
}
