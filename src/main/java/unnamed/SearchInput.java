package unnamed;

import android.content.Context;
import android.widget.SearchView;

/** The search text field; setIconified(false) expands it. */
public class SearchInput extends SearchView {
	public SearchInput(Context context) {
		super(context);
	}
}
