/*
 * Receives notice that audio output is about to become noisy.
 */
package unnamed;

public interface AudioEventListener {
	void onAudioBecomingNoisy();
}
