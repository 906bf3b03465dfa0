package unnamed;

/**
 * Inputs of createSecretKey's PBKDF2 derivation: three hex parts, a hex salt, the factory
 * algorithm, the iteration count and the key length in bytes.
 */
public class KeyParams {
	public final String partOne;
	public final String partTwo;
	public final String partThree;
	public final String salt;
	public final String algorithm;
	public final int iterations;
	public final int keyLength;

	public KeyParams(String partOne, String partTwo, String partThree, String salt, String algorithm, int iterations, int keyLength) {
		this.partOne = partOne;
		this.partTwo = partTwo;
		this.partThree = partThree;
		this.salt = salt;
		this.algorithm = algorithm;
		this.iterations = iterations;
		this.keyLength = keyLength;
	}
}
