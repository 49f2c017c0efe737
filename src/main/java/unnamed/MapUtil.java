/*
 * Builds a mutable HashMap from the pairs; when a key repeats, the later pair's value wins.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapUtil {
    public static Map mapOf(KeyValue... pairs) {
        var map = new HashMap<>();
        for (var pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
