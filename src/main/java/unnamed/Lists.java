/*
 * Wraps one element in an immutable list of size one.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Lists {
    public static List of(Object element) {
        return Collections.singletonList(element);
    }
}
