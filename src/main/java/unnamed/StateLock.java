package unnamed;

/**
 * A monitor object.
 */
public final class StateLock {
}
