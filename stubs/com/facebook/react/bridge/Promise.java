// Stand-in for the React Native bridge's Promise: a one-shot result callback.
package com.facebook.react.bridge;

public interface Promise {
	void resolve(Object value);

	void reject(String code, String message);
}
