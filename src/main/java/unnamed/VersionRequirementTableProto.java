package unnamed;

import java.util.List;

/** The version requirements of a metadata message. */
public final class VersionRequirementTableProto {
    public final List<Object> requirements;

    public VersionRequirementTableProto(List<Object> requirements) {
        this.requirements = requirements;
    }
}
