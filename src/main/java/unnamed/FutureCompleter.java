/*
 * Exposes the completer's complete under the name set and returns its boolean.
 */
package unnamed;

public final class FutureCompleter extends Completer {
    public boolean set(Object value) {
        return complete(value);
    }
}
