package unnamed;

/**
 * Selects the preference keys that begin with its prefix.
 */
public final class PrefixFilter {
    public final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }
}
