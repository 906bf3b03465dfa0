/*
 * A view event that reports new text: getEventName names the event and getEventData carries the
 * text under the "text" key.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/** A "text changed" view event carrying the new text. */
public final class TextChangeEvent extends ViewEvent {
	private final String text;

	/**
	 * surfaceId and viewTag are passed unchanged to the ViewEvent base.
	 */
	public TextChangeEvent(int surfaceId, int viewTag, String text) {
		super(surfaceId, viewTag);
		this.text = text;
	}

	@Override
	public WritableMap getEventData() {
		WritableMap map = Arguments.createMap();
		map.putString("text", text);
		return map;
	}

	@Override
	public String getEventName() {
		return "topChangeText";
	}
}
