package unnamed;

public final class CloseUtil {
    /**
     * Closes after a failure, keeping a close failure as suppressed.
     */
    public static void closeWithSuppressed(AutoCloseable closeable, Throwable failure) {
        try {
            closeable.close();
        } catch (Exception e) {
            failure.addSuppressed(e);
        }
    }
}
