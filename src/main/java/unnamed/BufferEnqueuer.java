package unnamed;

/** Queues input buffers into a codec. */
public interface BufferEnqueuer {
	void start();

	void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

	void shutdown();
}
