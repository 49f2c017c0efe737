package unnamed;

/**
 * The item an event came from, as the sink sees it.
 */
public final class SourceWrapper {
    public final SourceItem item;

    private SourceWrapper(SourceItem item) {
        this.item = item;
    }

    public static SourceWrapper wrap(SourceItem item) {
        return new SourceWrapper(item);
    }
}
