package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The key set of a tw2, backed by its key list.
 */
public final class nw2 extends AbstractSet {
    public final tw2 map;
    public final sw2 keys;

    public nw2(tw2 map, sw2 keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public final boolean contains(Object o) {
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
