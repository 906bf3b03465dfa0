/*
 * Empty interface: implementing it adds no methods to a class.
 */
package unnamed;

public interface ComponentOwner {
}
