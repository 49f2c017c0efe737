/*
 * Wraps one loader, typed only as Object, for the caller.
 */
package unnamed;

public final class FontProviderHolder {
    public final Object loader;

    public FontProviderHolder(Object loader) {
        this.loader = loader;
    }
}
