package unnamed;

import java.util.Set;

/** The dynamic ranges that may be combined with a given one; empty means no constraint. */
public interface RangeProfilesImpl {
	Set getConstraints(DynamicRangeSpec range);
}
