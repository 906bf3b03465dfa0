package unnamed;

/** The screen that owns a search bar and its current input. */
public class SearchHost {
	public SearchInput searchInput;
}
