/*
 * Sets one frame-available listener with its executor, or removes it.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ListenerRegistry {
	void setListener(FrameAvailableListener listener, Executor executor);

	void removeListener();
}
