package unnamed;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Gives the React context and the module registry. */
public class AppContextHolder {
	/** Registered modules by class. */
	public static final class Registry {
		public final Map<Class<?>, Object> modules = new HashMap<>();
	}

	public final Registry registry = new Registry();
	private final Context context;

	public AppContextHolder(Context context) {
		this.context = context;
	}

	public Context reactContext() {
		return context;
	}
}
