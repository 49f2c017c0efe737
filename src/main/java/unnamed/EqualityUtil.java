package unnamed;

/**
 * Equality under the name the fragments use.
 */
public final class EqualityUtil extends Equality {
}
