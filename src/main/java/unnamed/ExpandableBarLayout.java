package unnamed;

/** A bar layout that can be expanded or collapsed. */
public interface ExpandableBarLayout {
	void setExpanded(boolean expanded);
}
