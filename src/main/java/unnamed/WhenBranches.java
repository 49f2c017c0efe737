package unnamed;

public final class WhenBranches {
    /**
     * An enum value that no branch handles.
     */
    public static void noMatch() {
        throw new IllegalStateException("No branch matched the value");
    }
}
