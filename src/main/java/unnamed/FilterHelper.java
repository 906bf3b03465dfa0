package unnamed;

import java.util.List;

/** Runs the reflection-access filters that the kind 13 holder keeps. */
public final class FilterHelper {
    private FilterHelper() {
    }

    /** Returns the filters that are set, in order; getConstructor does not use the result. */
    public static List applyFilters(List filters) {
        return filters;
    }
}
