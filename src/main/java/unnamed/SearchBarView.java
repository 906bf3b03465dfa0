package unnamed;

/** The search bar: its input holder, auto-focus prop and owning host. */
public class SearchBarView {
	public SearchInputHolder inputHolder;
	public boolean autoFocus;
	public SearchHost host;
	public String placeholder;

	public void refresh() {
		if (inputHolder != null && placeholder != null) {
			inputHolder.input.setQueryHint(placeholder);
		}
	}

	public boolean getAutoFocus() {
		return autoFocus;
	}

	public static SearchHost findHost(SearchBarView bar) {
		return bar.host;
	}
}
