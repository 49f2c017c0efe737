/*
 * Receives primary and secondary payloads along with their source.
 */
package unnamed;

public interface EventSink {
    void handlePrimary(SourceWrapper source, PrimaryPayload payload);

    void handleSecondary(SourceWrapper source, SecondaryPayload payload);
}
