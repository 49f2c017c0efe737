/*
 * A callback taking a client and a source object in one call.
 */
package unnamed;

public interface ServiceClientCall {
    void accept(Object client, Object source);
}
