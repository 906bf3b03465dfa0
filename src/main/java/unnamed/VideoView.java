package unnamed;

/** The video view: its player (may be null) and the paused flag. */
public class VideoView {
	public PlayerHandle player;
	public boolean paused;

	public void setPausedModifier(Boolean paused) {
		this.paused = paused;
	}
}
