package unnamed;

/**
 * Selects the preference keys that begin with its prefix.
 */
public final class ko1 {
    public final String prefix;

    public ko1(String prefix) {
        this.prefix = prefix;
    }
}
