package unnamed;

/** Wraps the bar's first search input. */
public final class SearchInputHolder {
	public final SearchInput input;

	public SearchInputHolder(SearchInput input) {
		this.input = input;
	}
}
