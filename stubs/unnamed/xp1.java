package unnamed;

import java.util.function.Consumer;

/**
 * Stand-in for CameraX's camera provider and the front camera (a device): binding keeps the frame
 * analyser, and frames that a test or the example hands to deliverFrame reach it.
 */
public final class xp1 {
    public static final xp1 b = new xp1();

    public Consumer<byte[]> analyzer;

    /**
     * Returns the bound camera.
     */
    public Object bindToLifecycle(Object lifecycleOwner, Consumer<byte[]> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public void unbindAll() {
        analyzer = null;
    }

    public void deliverFrame(byte[] luma) {
        var bound = analyzer;
        if (bound != null) {
            bound.accept(luma);
        }
    }
}
