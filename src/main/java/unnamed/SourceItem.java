package unnamed;

/**
 * An item that events come from.
 */
public interface SourceItem {
}
