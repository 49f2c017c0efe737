package unnamed;

/**
 * A call.
 */
public final class Call {
}
