package unnamed;

import com.facebook.react.bridge.WritableMap;

/** Base of UI events: keeps the surface and target view; subclasses give name, key and data. */
public abstract class ViewEvent {
	public final int surfaceId;
	public final int viewTag;

	protected ViewEvent(int surfaceId, int viewTag) {
		this.surfaceId = surfaceId;
		this.viewTag = viewTag;
	}

	public short getCoalescingKey() {
		return 0;
	}

	public WritableMap getEventData() {
		return null;
	}

	public abstract String getEventName();
}
