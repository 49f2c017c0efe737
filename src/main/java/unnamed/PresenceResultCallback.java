package unnamed;

/**
 * Kind 0 answers a presence request once the camera outcome is known: true when the camera runs
 * or light detection was started.
 */
public final class PresenceResultCallback {
    public final int kind;
    public final ReplyResult result;
    public final PresenceCallPlugin plugin;
    public final boolean light;

    public PresenceResultCallback(int kind, ReplyResult result, PresenceCallPlugin plugin, boolean light) {
        this.kind = kind;
        this.result = result;
        this.plugin = plugin;
        this.light = light;
    }

    public final void onCameraResult(Boolean cameraRunning) {
        result.success(cameraRunning || light);
    }
}
