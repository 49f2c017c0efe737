/*
 * Key set view of an ArrayImmutableMap. It iterates the key list and answers membership and size
 * through the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The key set of an ArrayImmutableMap, backed by its key list.
 */
public final class ArrayKeySet extends AbstractSet {
    public final ArrayImmutableMap map;
    public final KeysOrValuesList keys;

    public ArrayKeySet(ArrayImmutableMap map, KeysOrValuesList keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public final boolean contains(Object o) {
        // Membership is a map lookup, so a key whose value is null reports as absent.
        return map.get(o) != null;
    }

    @Override
    public final Iterator iterator() {
        return keys.iterator();
    }

    @Override
    public final int size() {
        return map.size();
    }
}
