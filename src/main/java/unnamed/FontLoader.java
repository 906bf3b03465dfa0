package unnamed;

/** Font-loading module: its app context and font namespace. */
public class FontLoader {
	public final String namespace;
	private final AppContextHolder appContext;

	public FontLoader(AppContextHolder appContext, String namespace) {
		this.appContext = appContext;
		this.namespace = namespace;
	}

	public AppContextHolder appContext() {
		return appContext;
	}
}
