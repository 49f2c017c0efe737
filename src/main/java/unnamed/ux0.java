package unnamed;

public final class ux0 {
    /**
     * Rejects an argument with the given message.
     */
    public static void n(String message) {
        throw new IllegalArgumentException(message);
    }
}
