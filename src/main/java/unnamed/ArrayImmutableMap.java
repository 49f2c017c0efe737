package unnamed;

/**
 * Read-only map over an array of alternating keys and values.
 */
public final class ArrayImmutableMap extends AbstractImmutableMap {
    /**
     * Keys at even and values at odd indexes; entryCount is the number of entries.
     */
    public final transient Object[] keysAndValues;
    public final transient int entryCount;

    public ArrayImmutableMap(Object[] alternating, int size) {
        this.keysAndValues = alternating;
        this.entryCount = size;
    }

    @Override
    public final Object get(Object k) {
        for (int i = 0; i < entryCount; i++) {
            if (keysAndValues[2 * i].equals(k)) {
                return keysAndValues[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public final int size() {
        return entryCount;
    }
}
