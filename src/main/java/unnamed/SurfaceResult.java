package unnamed;

import android.view.Surface;

/**
 * How a surface request ended: 0 used, 1 cancelled.
 */
public final class SurfaceResult {
    public final int code;
    public final Surface surface;

    public SurfaceResult(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
