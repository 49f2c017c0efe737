package unnamed;

import android.os.Bundle;

import java.io.IOException;

/**
 * Kind 2 reads a delete answer: "unregistered" yields null, an "error" or anything else throws.
 */
public final class ResultMapper implements TaskContinuation {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(PendingTask task) throws IOException {
        var answer = (Bundle) task.getResult();
        if (answer != null && answer.containsKey("unregistered")) {
            return null;
        }
        throw new IOException(answer == null ? "SERVICE_NOT_AVAILABLE" : answer.getString("error", "INVALID_RESPONSE"));
    }
}
