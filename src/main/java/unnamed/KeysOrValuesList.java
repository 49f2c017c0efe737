package unnamed;

/**
 * The keys (offset 0) or values (offset 1) of an alternating key/value array as a list.
 */
public final class KeysOrValuesList extends ImmutableListBase {
    public final Object[] array;
    public final int offset;
    public final int size;

    public KeysOrValuesList(Object[] array, int offset, int size) {
        this.array = array;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        return array[2 * index + offset];
    }

    @Override
    public final int size() {
        return size;
    }
}
