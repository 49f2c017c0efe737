package unnamed;

/**
 * A request that dispatchers hand to their delegate.
 */
public interface DispatchRequest {
}
