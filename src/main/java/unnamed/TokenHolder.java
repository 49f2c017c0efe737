/*
 * Wraps a single token object in an immutable public field.
 */
package unnamed;

public final class TokenHolder {
    public final Object token;

    public TokenHolder(Object token) {
        this.token = token;
    }
}
