/*
 * Supplies an ordering as an array of boxed integer indices.
 */
package layout.api;

public interface OrderProvider {
    Integer[] getOrder();
}
