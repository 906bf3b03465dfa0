package unnamed;

/** Conversion applied before a FloatTarget; the callers name no unit, so it is the identity. */
public final class FloatConversions {
	private FloatConversions() {
	}

	public static float convert(float value) {
		return value;
	}
}
