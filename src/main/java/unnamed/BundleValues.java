package unnamed;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;

import java.lang.reflect.Array;

/**
 * Turns a raw Bundle value into a bridge value: a Bundle becomes a map, an array or Iterable an
 * array, anything else is returned unchanged.
 */
public final class BundleValues {
	private BundleValues() {
	}

	public static Object convert(Object value, ContainerProvider provider) {
		if (value instanceof Bundle) {
			return CameraUtilsKt.bundleToMap((Bundle) value, provider);
		}
		if (value != null && value.getClass().isArray()) {
			WritableArray array = Arguments.createArray();
			for (int i = 0; i < Array.getLength(value); i++) {
				CameraUtilsKt.pushToArray(array, convert(Array.get(value, i), provider));
			}
			return array;
		}
		if (value instanceof Iterable) {
			WritableArray array = Arguments.createArray();
			for (Object item : (Iterable<?>) value) {
				CameraUtilsKt.pushToArray(array, convert(item, provider));
			}
			return array;
		}
		return value;
	}
}
