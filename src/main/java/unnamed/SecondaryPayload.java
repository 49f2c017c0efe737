package unnamed;

/**
 * An event's secondary payload.
 */
public interface SecondaryPayload {
}
