/*
 * Wraps the requirement list of a table proto; create returns the shared EMPTY for any empty table
 * and otherwise keeps the proto's own list without copying it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The version requirements of a container. */
public final class VersionRequirements {
    public static final VersionRequirements EMPTY = new VersionRequirements(Collections.emptyList());
    public final List<Object> requirements;

    private VersionRequirements(List<Object> requirements) {
        this.requirements = requirements;
    }

    public static VersionRequirements create(VersionRequirementTableProto proto) {
        return proto.requirements.isEmpty() ? EMPTY : new VersionRequirements(proto.requirements);
    }
}
