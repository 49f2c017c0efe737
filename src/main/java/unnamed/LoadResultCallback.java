/*
 * Receives either the bytes of a loaded font or the error that ended the load.
 */
package unnamed;

public interface LoadResultCallback {
    void onLoaded(byte[] font);

    void onFailed(Throwable error);
}
