// Stand-in for the React Native bridge's WritableMap: a later put for a key replaces the earlier one.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
	void putString(String key, String value);

	void putInt(String key, int value);

	void putDouble(String key, double value);

	void putBoolean(String key, boolean value);

	void putNull(String key);

	void putMap(String key, ReadableMap value);

	void putArray(String key, ReadableArray value);
}
