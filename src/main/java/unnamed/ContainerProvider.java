package unnamed;

/**
 * Passed along by bundleToMap and BundleValues.convert into nested conversions.
 */
public interface ContainerProvider {
}
