package unnamed;

public final class Preconditions {
    /**
     * Rejects an argument with the given message.
     */
    public static void rejectArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
