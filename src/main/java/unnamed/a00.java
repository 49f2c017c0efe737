package unnamed;

public final class a00 {
    /**
     * The message followed by the number.
     */
    public static String k(int number, String message) {
        return message + number;
    }
}
