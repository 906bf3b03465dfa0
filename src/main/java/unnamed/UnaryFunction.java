package unnamed;

/** A one-argument function. */
public interface UnaryFunction {
	Object invoke(Object arg);
}
