package unnamed;

/**
 * How a call attempt ended.
 */
public interface CallResult {
}
