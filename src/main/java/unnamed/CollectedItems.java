package unnamed;

import java.util.ArrayList;

/** Items collected in order. */
public final class CollectedItems extends ArrayList<Object> {
}
