package unnamed;

/**
 * What an entry handler works in.
 */
public interface EntryContext {
}
