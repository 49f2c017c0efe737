package androidx.camera.lifecycle;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.function.Consumer;

/**
 * Stand-in for CameraX's camera provider and the front camera (a device): the provider is ready at
 * once, binding keeps the frame analyser, and frames that a test or the example hands to
 * deliverFrame reach it.
 */
public final class ProcessCameraProvider {
    public static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ListenableFuture getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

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
