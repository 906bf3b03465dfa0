package unnamed;

/** One acquired frame; close it when done. */
public interface ImageFrame extends AutoCloseable {
	@Override
	void close();
}
