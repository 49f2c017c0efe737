/*
 * Handles one request passed on by a dispatcher.
 */
package unnamed;

public interface DispatchHandler {
    void handle(DispatchRequest request);
}
