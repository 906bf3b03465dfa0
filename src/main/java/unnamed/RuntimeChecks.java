package unnamed;

/**
 * The same checks as {@link Checks}, under the name that MultiTypeHolder uses.
 */
public final class RuntimeChecks extends Checks {
	private RuntimeChecks() {
	}
}
