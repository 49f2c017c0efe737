package unnamed;

/**
 * The answer to one method call.
 */
public interface MethodResult {
    void success(Object result);

    void notImplemented();
}
