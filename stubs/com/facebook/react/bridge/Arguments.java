// Stand-in for the React Native bridge's Arguments: makes in-memory maps and arrays, no native code.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class Arguments {
	private Arguments() {
	}

	public static WritableMap createMap() {
		return new MemoryMap();
	}

	public static WritableArray createArray() {
		return new MemoryArray();
	}

	private static final class MemoryMap extends LinkedHashMap<String, Object> implements WritableMap {
		public HashMap<String, Object> toHashMap() { return new LinkedHashMap<>(this); }
		public void putString(String key, String value) { put(key, value); }
		/**
		 * putInt keeps an Integer here. React Native's native map gives every number back as a
		 * Double from toHashMap.
		 */
		public void putInt(String key, int value) { put(key, value); }
		public void putDouble(String key, double value) { put(key, value); }
		public void putBoolean(String key, boolean value) { put(key, value); }
		public void putNull(String key) { put(key, null); }
		public void putMap(String key, ReadableMap value) { put(key, value); }
		public void putArray(String key, ReadableArray value) { put(key, value); }
	}

	private static final class MemoryArray extends ArrayList<Object> implements WritableArray {
		public ArrayList<Object> toArrayList() { return new ArrayList<>(this); }
		public void pushString(String value) { add(value); }
		public void pushInt(int value) { add(value); }
		public void pushDouble(double value) { add(value); }
		public void pushBoolean(boolean value) { add(value); }
		public void pushNull() { add(null); }
		public void pushMap(ReadableMap value) { add(value); }
		public void pushArray(ReadableArray value) { add(value); }
	}
}
