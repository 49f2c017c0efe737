/*
 * Supplies an object each time provide is called.
 */
package unnamed;

public interface InstanceProvider {
    Object provide();
}
