/*
 * Untyped supplier: get returns a plain Object that the caller must cast.
 */
package unnamed;

public interface Supplier {

  Object get();
}
