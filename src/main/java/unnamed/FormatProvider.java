/*
 * Supplies an integer format code from its implementer.
 */
package unnamed;

public interface FormatProvider {
	int getFormat();
}
