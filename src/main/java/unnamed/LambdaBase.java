package unnamed;

/** Base of function objects: records only the arity. */
public abstract class LambdaBase {
	protected final int arity;

	protected LambdaBase(int arity) {
		this.arity = arity;
	}
}
