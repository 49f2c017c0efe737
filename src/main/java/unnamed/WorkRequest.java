package unnamed;

import java.util.Set;
import java.util.UUID;

/**
 * A built request: a new id with the builder's spec and tags.
 */
public abstract class WorkRequest {
    public final String id = UUID.randomUUID().toString();
    public final WorkSpecData spec;
    public final Set<String> tags;

    protected WorkRequest(RequestBuilder builder) {
        this.spec = builder.spec;
        this.tags = builder.tags;
    }
}
