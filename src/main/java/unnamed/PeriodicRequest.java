/*
 * Work request whose state comes from the builder; PeriodicRequestBuilder creates it.
 */
package unnamed;

public final class PeriodicRequest extends WorkRequest {
    public PeriodicRequest(RequestBuilder builder) {
        super(builder);
    }
}
