package unnamed;

/**
 * The KeyParams that MultiTypeHolder builds without naming a key length.
 */
public class KeyDerivationSpec extends KeyParams {
	public KeyDerivationSpec(String partOne, String partTwo, String partThree, String salt, String algorithm, int iterations) {
		// keyLength 16 bytes: the derived bytes become an AES key (16, 24 or 32 bytes), and 16 is the
		// plainest of those, the AES-128 size createSecretKey's own example names.
		super(partOne, partTwo, partThree, salt, algorithm, iterations, 16);
	}
}
