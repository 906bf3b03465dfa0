package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Creates a ConcurrentHashMap (for a ConcurrentMap). */
public class ConcurrentMapFactory implements ObjectFactory {
    public ConcurrentMapFactory(int kind) {
    }

    @Override
    public Object construct() {
        return new ConcurrentHashMap();
    }
}
