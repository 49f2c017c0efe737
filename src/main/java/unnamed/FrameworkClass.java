package unnamed;

/**
 * A framework class known by name, so it is looked up only where it exists.
 */
public final class FrameworkClass {
    public final String className;

    public FrameworkClass(String className) {
        this.className = className;
    }
}
