package unnamed;

/** Terminal state carrying the cause of failure. */
public final class FinalState {
	public final Throwable cause;

	public FinalState(Throwable cause) {
		this.cause = cause;
	}
}
