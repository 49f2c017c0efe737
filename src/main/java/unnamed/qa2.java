package unnamed;

import java.util.function.Supplier;

/**
 * A value built by its initializer on first use.
 */
public final class qa2 {
    private Supplier initializer;
    private Object value;

    public qa2(Supplier initializer) {
        this.initializer = initializer;
    }

    public final synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
