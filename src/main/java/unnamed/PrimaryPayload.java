package unnamed;

/**
 * An event's primary payload.
 */
public interface PrimaryPayload {
}
