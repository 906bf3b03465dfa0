/*
 * Takes a view to apply an expanded state to and returns a boolean.
 */
package unnamed;

import android.view.View;

public interface ExpandableHolder {
	boolean applyExpanded(View view);
}
