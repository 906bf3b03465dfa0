package unnamed;

/** A media player: gives the playback position in ms. */
public interface PlayerHandle {
	long timeMillis();
}
