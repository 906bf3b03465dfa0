package unnamed;

import java.util.List;

public final class ListHelpers {
    private ListHelpers() {
    }

    /** The only element, or null when the list does not have exactly one. */
    public static Object singleOrNull(List list) {
        return list.size() == 1 ? list.get(0) : null;
    }
}
