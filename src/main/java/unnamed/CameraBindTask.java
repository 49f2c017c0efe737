package unnamed;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Binds the front camera once the camera provider is ready, unless a later request or a stop has
 * replaced this one; a stale or failed request answers false.
 */
public final class CameraBindTask implements Runnable {
    public final int requestId;
    public final PresenceController controller;
    public final PresenceResultCallback callback;
    public final ListenableFuture providerFuture;

    public CameraBindTask(int requestId, PresenceController controller, PresenceResultCallback callback,
            ListenableFuture providerFuture) {
        this.requestId = requestId;
        this.controller = controller;
        this.callback = callback;
        this.providerFuture = providerFuture;
    }

    @Override
    public final void run() {
        if (requestId != controller.cameraRequestId) {
            callback.onCameraResult(Boolean.FALSE);
            return;
        }
        try {
            var provider = (ProcessCameraProvider) providerFuture.get();
            controller.camera = provider.bindToLifecycle(controller.lifecycleOwner, controller::onFrame);
            callback.onCameraResult(Boolean.TRUE);
        } catch (Exception e) {
            callback.onCameraResult(Boolean.FALSE);
        }
    }
}
