package unnamed;

import java.util.Map;

/** Settings by package name. */
public final class PackageSettings {
    public final Map values;

    public PackageSettings(Map values) {
        this.values = values;
    }
}
