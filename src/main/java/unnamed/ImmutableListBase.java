package unnamed;

import java.util.AbstractList;

/**
 * Base of the read-only list views: every mutator of AbstractList throws
 * UnsupportedOperationException.
 */
public abstract class ImmutableListBase extends AbstractList {
}
