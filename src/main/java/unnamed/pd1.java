package unnamed;

/**
 * The answer to one method call.
 */
public interface pd1 {
    void success(Object result);

    void notImplemented();
}
