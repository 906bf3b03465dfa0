package unnamed;

/**
 * String preferences MultiTypeHolder kind 11 reads its key parts from.
 */
public interface PrefStore {
	String getString(String key, String defaultValue);
}
