/*
 * Holds a pool's size, fixed when the spec is built.
 */
package unnamed;

public final class PoolSpec {
    public final int size;

    public PoolSpec(int size) {
        this.size = size;
    }
}
