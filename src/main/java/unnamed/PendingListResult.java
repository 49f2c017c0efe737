package unnamed;

import java.util.List;

/**
 * A pending list whose callback hears the list or the error.
 */
public final class PendingListResult {
    public interface Callback {
        void onSuccess(List list);

        void onError(Throwable error);
    }

    public final Callback callback;

    public PendingListResult(Callback callback) {
        this.callback = callback;
    }
}
