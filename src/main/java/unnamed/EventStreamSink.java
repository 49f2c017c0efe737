/*
 * Sends one event down an event stream.
 */
package unnamed;

public interface EventStreamSink {
    void success(Object event);
}
