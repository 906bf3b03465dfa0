package unnamed;

import java.util.concurrent.ConcurrentSkipListMap;

/** Creates a ConcurrentSkipListMap (for a ConcurrentNavigableMap). */
public class SkipListMapFactory implements ObjectFactory {
    public final int kind;

    public SkipListMapFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap();
    }
}
