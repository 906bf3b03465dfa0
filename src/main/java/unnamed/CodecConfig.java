/*
 * Collects what creating one codec needs: codec info, the track format, the platform MediaFormat,
 * an output Surface and a MediaCrypto. CodecInfo carries only the codec name and TrackFormat only
 * the sample MIME type, and every field is set once by a constructor.
 */
package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/** The configuration of one codec. */
public final class CodecConfig {
	public final CodecInfo codecInfo;
	public final TrackFormat format;
	public final MediaFormat mediaFormat;
	public final Surface surface;
	public final MediaCrypto crypto;

	public CodecConfig(CodecInfo codecInfo, TrackFormat format, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
		this.codecInfo = codecInfo;
		this.format = format;
		this.mediaFormat = mediaFormat;
		this.surface = surface;
		this.crypto = crypto;
	}

	public static final class CodecInfo {
		public final String name;

		public CodecInfo(String name) {
			this.name = name;
		}
	}

	public static final class TrackFormat {
		public final String sampleMimeType;

		public TrackFormat(String sampleMimeType) {
			this.sampleMimeType = sampleMimeType;
		}
	}
}
