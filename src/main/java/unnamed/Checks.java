/*
 * Static guards that throw NullPointerException, IllegalStateException, IllegalArgumentException
 * or UninitializedPropertyAccessException, with messages built from the caller's name or text.
 * Alongside them are null-safe equality and the stripping of a dotted prefix from a qualified
 * name.
 */
package unnamed;

/**
 * Shared argument and state checks; each throws the usual runtime exception when its condition fails.
 */
public class Checks {
	protected Checks() {
	}

	public static void checkParameter(Object value, String name) {
		if (value == null) {
			throw new NullPointerException("Parameter specified as non-null is null: " + name);
		}
	}

	public static void checkExpression(Object value, String expression) {
		if (value == null) {
			throw new NullPointerException(expression + " must not be null");
		}
	}

	public static void checkNotNull(Object value) {
		if (value == null) {
			throw new NullPointerException();
		}
	}

	public static Object checkNotNull(Object value, String message) {
		if (value == null) {
			throw new NullPointerException(message);
		}
		return value;
	}

	public static void checkState(boolean condition, String message) {
		if (!condition) {
			throw new IllegalStateException(message);
		}
	}

	public static void argument(boolean condition, String message) {
		if (!condition) {
			throw new IllegalArgumentException(message);
		}
	}

	public static boolean areEqual(Object first, Object second) {
		// Two nulls are equal, and a null never equals a non-null; otherwise first.equals decides.
		return first == null ? second == null : first.equals(second);
	}

	/** The name with the prefix stripped: ROOT for the prefix itself, the name unchanged outside it. */
	public static QualifiedName relativeName(QualifiedName name, QualifiedName prefix) {
		String full = name.asString();
		String start = prefix.asString();
		if (full.equals(start)) {
			return QualifiedName.ROOT;
		}
		// Requires a dot right after the prefix, so with prefix a.b the name a.b.C becomes C while
		// a.bc is returned unchanged. An empty prefix leaves every name other than the empty one
		// as it is.
		if (!start.isEmpty() && full.startsWith(start + ".")) {
			return new QualifiedName(full.substring(start.length() + 1));
		}
		return name;
	}

	public static void throwUninitialized(String property) {
		throw new kotlin.UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
	}
}
