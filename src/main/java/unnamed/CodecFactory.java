/*
 * Builds an AsyncCodecAdapter from a CodecConfig; creation may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface CodecFactory {
	AsyncCodecAdapter createCodec(CodecConfig config) throws IOException;
}
