/*
 * Receives how a surface request ended, as a SurfaceResult.
 */
package unnamed;

public interface SurfaceResultListener {
    void accept(SurfaceResult result);
}
