package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class jb1 {
    /**
     * A map from the pairs' first to second values, in the pairs' order.
     */
    public static Map d(cl1[] pairs) {
        var map = new LinkedHashMap(pairs.length);
        for (var pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
