package unnamed;

/**
 * Read-only map over an array of alternating keys and values.
 */
public final class tw2 extends AbstractImmutableMap {
    /**
     * Keys at even and values at odd indexes; g0 is the number of entries.
     */
    public final transient Object[] f0;
    public final transient int g0;

    public tw2(Object[] alternating, int size) {
        this.f0 = alternating;
        this.g0 = size;
    }

    @Override
    public final Object get(Object k) {
        for (int i = 0; i < g0; i++) {
            if (f0[2 * i].equals(k)) {
                return f0[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public final int size() {
        return g0;
    }
}
