package unnamed;

/** Told that a frame can be acquired from the reader. */
public interface FrameAvailableListener {
	void onFrameAvailable(ImageReaderHandle reader);
}
