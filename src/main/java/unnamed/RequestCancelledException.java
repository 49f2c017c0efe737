package unnamed;

/**
 * A surface request that was cancelled before it was served.
 */
public final class RequestCancelledException extends Exception {
    public RequestCancelledException(String message) {
        super(message);
    }
}
