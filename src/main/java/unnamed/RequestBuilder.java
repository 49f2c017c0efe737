/*
 * Collects a work request's spec and tags before a subclass builds the request; each setter
 * changes the shared spec and returns this for chaining.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class RequestBuilder {
    public final WorkSpecData spec;
    public final Set<String> tags = new LinkedHashSet<>();

    protected RequestBuilder(Class workerClass) {
        spec = new WorkSpecData(workerClass);
    }

    public final RequestBuilder setInitialDelay(long seconds) {
        // Seconds become milliseconds here, so 30 stores 30000.
        spec.initialDelay = TimeUnit.SECONDS.toMillis(seconds);
        return this;
    }

    public final RequestBuilder setBackoff(WorkBackoffPolicy policy, long delayMillis) {
        spec.backoffPolicy = policy;
        spec.backoffDelay = delayMillis;
        return this;
    }

    public abstract WorkRequest build();
}
