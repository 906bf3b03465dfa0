package unnamed;

import java.util.TreeMap;

/** Creates a TreeMap (for a SortedMap). */
public class TreeMapFactory implements ObjectFactory {
    public TreeMapFactory(int kind) {
    }

    @Override
    public Object construct() {
        return new TreeMap();
    }
}
