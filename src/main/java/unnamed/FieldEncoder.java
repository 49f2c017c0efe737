/*
 * Encodes one value, given a context object, and returns nothing.
 */
package unnamed;

public interface FieldEncoder {
    void encode(Object value, Object context);
}
