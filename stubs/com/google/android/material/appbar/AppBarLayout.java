// Stand-in for Material's AppBarLayout: keeps the expanded state; BaseBehavior is its scrolling behavior.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;
import unnamed.ExpandableBarLayout;

public class AppBarLayout extends LinearLayout implements ExpandableBarLayout {
	public boolean expanded = true;

	public AppBarLayout(Context context) {
		super(context);
	}

	@Override
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public static class BaseBehavior {
	}
}
