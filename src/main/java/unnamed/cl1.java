package unnamed;

/**
 * A pair of values.
 */
public final class cl1 {
    public final Object a;
    public final Object b;

    public cl1(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
