package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/** Kind 26 creates a LinkedHashSet (for a Set); kind 27 a LinkedHashMap (String keys or a raw Map). */
public class LinkedCollectionFactory implements ObjectFactory {
    public final int kind;

    public LinkedCollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return this.kind == 26 ? new LinkedHashSet() : new LinkedHashMap();
    }
}
