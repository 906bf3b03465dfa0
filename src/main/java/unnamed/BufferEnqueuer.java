package unnamed;

/** Queues input buffers into a codec. */
public interface BufferEnqueuer {
	void start();

	void shutdown();
}
