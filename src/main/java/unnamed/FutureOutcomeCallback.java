/*
 * Receives either the result of a future or its failure.
 */
package unnamed;

public interface FutureOutcomeCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
