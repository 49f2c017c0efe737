/*
 * Entry set view over a flat key/value array. Iteration reads the pairs straight from the array,
 * while membership goes through the owning map's get.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The read-only entry set of an ArrayImmutableMap.
 */
public final class ArrayEntrySet extends AbstractSet {
    public final ArrayImmutableMap map;
    public final Object[] array;
    /**
     * Counts entries, so the array holds twice this many slots.
     */
    public final int size;

    public ArrayEntrySet(ArrayImmutableMap map, Object[] array, int size) {
        this.map = map;
        this.array = array;
        this.size = size;
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        var entry = (Map.Entry) o;
        var value = map.get(entry.getKey());
        // A null value counts as absent, so an entry whose value is null is never contained.
        return value != null && value.equals(entry.getValue());
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public Object next() {
                // Entry n sits at slots 2n and 2n+1; for the third entry, index 2 gives the key at
                // 4 and the value at 5.
                int i = 2 * index++;
                // Entries are immutable, so setValue through this view fails.
                return new AbstractMap.SimpleImmutableEntry(array[i], array[i + 1]);
            }
        };
    }

    @Override
    public final int size() {
        return size;
    }
}
