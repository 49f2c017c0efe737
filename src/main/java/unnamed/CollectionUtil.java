package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtil {
    /**
     * The first n elements, or all of a shorter list.
     */
    public static List take(int n, List list) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }
}
