/*
 * Supplies a new, empty, sorted concurrent map on each construct call.
 */
package unnamed;

import java.util.concurrent.ConcurrentSkipListMap;

/** Creates a ConcurrentSkipListMap (for a ConcurrentNavigableMap). */
public class SkipListMapFactory implements ObjectFactory {
    /**
     * The kind is neither stored nor used.
     */
    public SkipListMapFactory(int kind) {
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap();
    }
}
