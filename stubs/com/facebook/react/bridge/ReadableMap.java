// Stand-in for the React Native bridge's ReadableMap: a read view of an in-memory map.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
	/** The entries in put order; nested maps and arrays stay bridge values. */
	HashMap<String, Object> toHashMap();
}
