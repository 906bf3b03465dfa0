// Stand-in for the React Native bridge's WritableArray: items are appended in call order.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
	void pushString(String value);

	void pushInt(int value);

	void pushDouble(double value);

	void pushBoolean(boolean value);

	void pushNull();

	void pushMap(ReadableMap value);

	void pushArray(ReadableArray value);
}
