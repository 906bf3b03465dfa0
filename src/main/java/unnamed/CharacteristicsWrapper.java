package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Reads one camera's characteristics. */
public class CharacteristicsWrapper {
	private final CameraCharacteristics characteristics;

	public CharacteristicsWrapper(CameraCharacteristics characteristics) {
		this.characteristics = characteristics;
	}

	/** The characteristic's value, or null when the camera does not report it. */
	public <T> T get(CameraCharacteristics.Key<T> key) {
		return characteristics.get(key);
	}
}
