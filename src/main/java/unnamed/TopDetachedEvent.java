/*
 * Defines a ViewEvent named "topDetached" for the view given by surfaceId and viewTag, carrying an
 * empty data map and a fixed coalescing key of 0.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public final class TopDetachedEvent extends ViewEvent {
	@Override
	public final short getCoalescingKey() {
		return 0;
	}
	
	@Override
	public final WritableMap getEventData() {
		return Arguments.createMap();
	}
	
	@Override
	public final String getEventName() {
		return "topDetached";
	}
	
	public TopDetachedEvent(int surfaceId, int viewTag) {
		super(surfaceId, viewTag);
	}
}
