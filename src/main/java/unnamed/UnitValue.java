package unnamed;

/** The "no result" value returned by side-effect functions. */
public final class UnitValue {
	public static final UnitValue INSTANCE = new UnitValue();

	private UnitValue() {
	}
}
