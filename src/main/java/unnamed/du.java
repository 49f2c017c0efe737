package unnamed;

/**
 * A framework class known by name, so it is looked up only where it exists.
 */
public final class du {
    public final String className;

    public du(String className) {
        this.className = className;
    }
}
