/*
 * Read-only Map base whose entry, key and value views are built on first use over the
 * keysAndValues array and entryCount of ArrayImmutableMap, then cached in transient fields.
 * Lookups go through the abstract get, while equality, hashing and toString all walk the entry
 * view. The key view reads the array from offset 0 and the value view from offset 1. Every mutator
 * is final and throws UnsupportedOperationException.
 */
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
     * The three caches are transient, so a deserialized map starts with all of them null and
     * rebuilds each view on first request.
     */
    public transient ArrayEntrySet entrySetCache;
    public transient KeysOrValuesList valuesCache;
    public transient ArrayKeySet keySetCache;

    @Override
    public abstract Object get(Object k);

    @Override
    public final boolean containsKey(Object k) {
        // A key counts as present only when get returns non-null, so a key mapped to null reports
        // false.
        return get(k) != null;
    }

    @Override
    public final boolean containsValue(Object v) {
        ImmutableListBase valuesView = this.valuesCache;
        if (valuesView == null) {
            // Every view cast assumes the instance is an ArrayImmutableMap; any other subclass
            // throws ClassCastException here.
            ArrayImmutableMap this_ = (ArrayImmutableMap) this;
            valuesView = valuesCache = new KeysOrValuesList(this_.keysAndValues, 1, this_.entryCount);
        }
        return valuesView.contains(v);
    }

    @Override
    public final Set entrySet() {
        ArrayEntrySet map = this.entrySetCache;
        if (map == null) {
            ArrayImmutableMap this_ = (ArrayImmutableMap) this;
            return entrySetCache = new ArrayEntrySet(this_, this_.keysAndValues, this_.entryCount);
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
        // Only the entry sets are compared, so any Map holding the same entries is equal to this
        // one, whatever its implementation.
        return this.entrySet().equals(map.entrySet());
    }

    @Override
    public final Object getOrDefault(Object k, Object v) {
        Object result = get(k);
        // The default is returned whenever get yields null, whether the key is absent or mapped to
        // null.
        return (result != null) ? result : v;
    }

    @Override
    public final int hashCode() {
        Set entries = this.entrySetCache;
        if (entries == null) {
            ArrayImmutableMap this_ = (ArrayImmutableMap) this;
            entries = this.entrySetCache = new ArrayEntrySet(this_, this_.keysAndValues, this_.entryCount);
        }
        // The hash is the sum of the entry hashes, so it does not depend on iteration order; a
        // null entry adds 0.
        int h = 0;
        for (Object o : entries) {
            h += (o != null) ? o.hashCode() : 0;
        }
        return h;
    }

    @Override
    public final boolean isEmpty() {
        return ((ArrayImmutableMap) this).size() == 0;
    }

    @Override
    public final Set keySet() {
        ArrayKeySet keySet = this.keySetCache;
        if (keySet != null) {
            return keySet;
        }
        ArrayImmutableMap this_ = (ArrayImmutableMap) this;
        // The key set pairs a key-offset list over the shared array with this map, and is cached
        // like the other views.
        return this.keySetCache = new ArrayKeySet(this_, new KeysOrValuesList(this_.keysAndValues, 0, this_.entryCount));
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
        int size = ((ArrayImmutableMap) this).entryCount;
        // A negative size is rejected by Preconditions.rejectArgument.
        if (size < 0) {
            Preconditions.rejectArgument(Strings.withNumber(size, "size cannot be negative but was: "));
            return null;
        }
        // The capacity guesses 8 characters per entry and is capped at 2^30; the product is taken
        // in long so large sizes cannot overflow, e.g. 10 entries give 80 and 200 million entries
        // give 1073741824.
        StringBuilder result = new StringBuilder((int) Math.min(size * 8L, 1073741824L))
                .append('{');
        boolean any = false;
        // Entries are written as key=value separated by ", ", e.g. {a=1, b=2}; an empty map yields
        // {}.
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
        KeysOrValuesList vs = this.valuesCache;
        if (vs == null) {
            ArrayImmutableMap this_ = (ArrayImmutableMap) this;
            this.valuesCache = vs = new KeysOrValuesList(this_.keysAndValues, 1, this_.entryCount);
        }
        return vs;
    }
}
