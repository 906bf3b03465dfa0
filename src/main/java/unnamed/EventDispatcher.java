package unnamed;

/** The event sink for views. */
public interface EventDispatcher {
	void dispatchEvent(ViewEvent event);
}
