package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Read-only map base: the entry, key and value views are created lazily and
 * every mutator throws {@link UnsupportedOperationException}.
 */
public abstract class AbstractImmutableMap implements Map, Serializable {
    /**
     * Views are built on first use and are transient, so they are rebuilt after deserialization.
     */
    public transient mw2 entrySetCache;
    public transient sw2 valuesCache;
    public transient nw2 keySetCache;

    @Override
    public abstract Object get(Object k);

    @Override
    public final boolean containsKey(Object k) {
        // A key mapped to null reports false, because get returns null for it.
        return get(k) != null;
    }

    @Override
    public final boolean containsValue(Object v) {
        ov2 valuesView = this.valuesCache;
        if (valuesView == null) {
            // Every view cast assumes the instance is a tw2; any other subclass throws
            // ClassCastException here.
            tw2 this_ = (tw2) this;
            // Mode 1 builds the values view; keySet uses mode 0 for keys.
            valuesView = valuesCache = new sw2(this_.f0, 1, this_.g0);
        }
        return valuesView.contains(v);
    }

    @Override
    public final Set entrySet() {
        mw2 map = this.entrySetCache;
        if (map == null) {
            tw2 this_ = (tw2) this;
            return entrySetCache = new mw2(this_, this_.f0, this_.g0);
        }
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        // Equal to any Map with equal entries, as the Map contract requires.
        return this.entrySet().equals(map.entrySet());
    }

    @Override
    public final Object getOrDefault(Object k, Object v) {
        Object result = get(k);
        // A null value is treated like a missing key and yields the default.
        return (result != null) ? result : v;
    }

    @Override
    public final int hashCode() {
        Set entries = this.entrySetCache;
        if (entries == null) {
            tw2 this_ = (tw2) this;
            entries = this.entrySetCache = new mw2(this_, this_.f0, this_.g0);
        }
        int h = 0;
        // The sum of entry hashes, matching the Map contract for equal maps.
        for (Object o : entries) {
            h += (o != null) ? o.hashCode() : 0;
        }
        return h;
    }

    @Override
    public final boolean isEmpty() {
        return ((tw2) this).size() == 0;
    }

    @Override
    public final Set keySet() {
        nw2 keySet = this.keySetCache;
        if (keySet != null) {
            return keySet;
        }
        tw2 this_ = (tw2) this;
        return this.keySetCache = new nw2(this_, new sw2(this_.f0, 0, this_.g0));
    }

    @Override
    public final Object put(Object k, Object v) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map m) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object k) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = ((tw2) this).g0;
        // A negative size is rejected by ux0.n.
        if (size < 0) {
            ux0.n(a00.k(size, "size cannot be negative but was: "));
            return null;
        }
        // Reserves 8 chars per entry, capped at 2^30. For 3 entries that is 24; the long math
        // avoids int overflow.
        StringBuilder result = new StringBuilder((int) Math.min(size * 8L, 1073741824L))
                .append('{');
        boolean any = false;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (any) {
                result.append(", ");
            }
            result.append(entry.getKey()).append('=').append(entry.getValue());
            any = true;
        }
        return result.append('}').toString();
    }

    @Override
    public final Collection values() {
        sw2 vs = this.valuesCache;
        if (vs == null) {
            tw2 this_ = (tw2) this;
            this.valuesCache = vs = new sw2(this_.f0, 1, this_.g0);
        }
        return vs;
    }
}
