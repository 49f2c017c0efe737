/*
 * Holds a single immutable int kind set by its constructor.
 */
package unnamed;

public final class aw {
    public final int kind;

    public aw(int kind) {
        this.kind = kind;
    }
}
