package unnamed;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Binds the front camera once the camera provider is ready, unless a later request or a stop has
 * replaced this one; a stale or failed request answers false.
 */
public final class zo1 implements Runnable {
    public final int requestId;
    public final PresenceController controller;
    public final zv0 callback;
    public final ListenableFuture providerFuture;

    public zo1(int requestId, PresenceController controller, zv0 callback, ListenableFuture providerFuture) {
        this.requestId = requestId;
        this.controller = controller;
        this.callback = callback;
        this.providerFuture = providerFuture;
    }

    @Override
    public final void run() {
        if (requestId != controller.cameraRequestId) {
            callback.h(Boolean.FALSE);
            return;
        }
        try {
            var provider = (ProcessCameraProvider) providerFuture.get();
            controller.camera = provider.bindToLifecycle(controller.lifecycleOwner, controller::onFrame);
            callback.h(Boolean.TRUE);
        } catch (Exception e) {
            callback.h(Boolean.FALSE);
        }
    }
}
