package unnamed;

/**
 * A listener that entries' hosts register.
 */
public interface Listener {
}
