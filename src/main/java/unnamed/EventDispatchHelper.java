package unnamed;

/** Sends view events through a dispatcher; nothing happens without one. */
public final class EventDispatchHelper {
	private EventDispatchHelper() {
	}

	public static void dispatch(EventDispatcher dispatcher, int viewId, ViewEvent event) {
		if (dispatcher != null) {
			dispatcher.dispatchEvent(event);
		}
	}
}
