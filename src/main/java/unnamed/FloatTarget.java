package unnamed;

/** Receives a converted float value. */
public interface FloatTarget {
	void accept(float value);
}
