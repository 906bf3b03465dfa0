// Stand-in for the React Native bridge's ReadableArray: a read view of an in-memory list.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
	/** The items in push order; nested maps and arrays stay bridge values. */
	ArrayList<Object> toArrayList();
}
