/*
 * Value type pairing an encoding code with a bit depth, equal when both fields match.
 */
package unnamed;

import java.util.Objects;

/** A dynamic range: encoding (0 unspecified, 1 SDR, 2 HDR unspecified, others HDR kinds) and bit depth (0 unspecified). */
public final class DynamicRangeSpec {
	public final int encoding;
	public final int bitDepth;

	public DynamicRangeSpec(int encoding, int bitDepth) {
		this.encoding = encoding;
		this.bitDepth = bitDepth;
	}

	/**
	 * Needs a concrete encoding and depth: (1, 10) passes, (2, 10) fails because 2 is HDR of no
	 * stated kind, and (1, 0) fails on depth.
	 */
	public boolean isFullySpecified() {
		return encoding != 0 && encoding != 2 && bitDepth != 0;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DynamicRangeSpec && ((DynamicRangeSpec) o).encoding == encoding && ((DynamicRangeSpec) o).bitDepth == bitDepth;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares.
		return Objects.hash(encoding, bitDepth);
	}

	@Override
	public String toString() {
		return "DynamicRange@" + encoding + "/" + bitDepth;
	}
}
