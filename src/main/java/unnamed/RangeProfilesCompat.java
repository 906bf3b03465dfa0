/*
 * Turns a camera's dynamic-range profile data into a RangeProfilesImpl that returns the ranges a
 * given range may be combined with. fromCharacteristics reads the profiles once and captures them
 * in a lambda. toRange maps each profile constant to a DynamicRangeSpec, so requested and
 * supported ranges compare by value.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The camera's dynamic-range profiles; a camera without them offers SDR only. */
public final class RangeProfilesCompat {
	public final RangeProfilesImpl impl;

	RangeProfilesCompat(RangeProfilesImpl impl) {
		this.impl = impl;
	}

	public static RangeProfilesCompat fromCharacteristics(CharacteristicsWrapper characteristics) {
		DynamicRangeProfiles profiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
		if (profiles == null) {
			// Without profile data only SDR is known: SDR gives {SDR}, and any other range gives
			// an empty set.
			return new RangeProfilesCompat(range -> DynamicRangeModel.SDR.equals(range) ? Collections.singleton(DynamicRangeModel.SDR) : Collections.emptySet());
		}
		return new RangeProfilesCompat(range -> {
			Set result = new HashSet();
			// Several profiles can map to the same range, so the constraints of every matching
			// profile are merged into one set.
			for (Long profile : profiles.getSupportedProfiles()) {
				if (toRange(profile).equals(range)) {
					for (Long other : profiles.getProfileCaptureRequestConstraints(profile)) {
						result.add(toRange(other));
					}
				}
			}
			return result;
		});
	}

	/** Profile bits to (encoding, bit depth): 1 SDR, 2 HLG, 4 HDR10, 8 HDR10+, others Dolby Vision. */
	static DynamicRangeSpec toRange(long profile) {
		if (profile == DynamicRangeProfiles.STANDARD) return DynamicRangeModel.SDR;
		if (profile == DynamicRangeProfiles.HLG10) return new DynamicRangeSpec(3, 10);
		if (profile == DynamicRangeProfiles.HDR10) return new DynamicRangeSpec(4, 10);
		if (profile == DynamicRangeProfiles.HDR10_PLUS) return new DynamicRangeSpec(5, 10);
		// Any other profile counts as Dolby Vision. Profiles at or above the 8-bit reference
		// constant get bit depth 8, and lower ones get 10.
		return new DynamicRangeSpec(6, profile >= DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF ? 8 : 10);
	}
}
