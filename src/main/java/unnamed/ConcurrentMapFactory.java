package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Creates a ConcurrentHashMap (for a ConcurrentMap). */
public class ConcurrentMapFactory implements ObjectFactory {
    public final int kind;

    public ConcurrentMapFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return new ConcurrentHashMap();
    }
}
