/*
 * Work request whose state comes from the builder it is given.
 */
package unnamed;

public final class OneTimeRequest extends WorkRequest {
    public OneTimeRequest(RequestBuilder builder) {
        super(builder);
    }
}
