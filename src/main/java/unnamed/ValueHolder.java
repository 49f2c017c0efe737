/*
 * Mutable holder with one public sl2 field, null until assigned.
 */
package unnamed;

public final class ValueHolder {
    public sl2 value;
}
