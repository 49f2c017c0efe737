/*
 * Hosts the Flutter engine and the presence/call plugin. Its resume and pause are fed into its own
 * Lifecycle, and it finishes the plugin's pending permission requests when their results arrive.
 */
package app.oihome;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import unnamed.FlutterEngineHost;
import unnamed.Lifecycle;
import unnamed.PresenceCallPlugin;

/**
 * The hub's activity: runs the Flutter engine with the presence and call plugin, hands it the
 * permission results, and is the lifecycle owner that presence detection follows.
 */
public class MainActivity extends Activity {
    public final FlutterEngineHost engine = new FlutterEngineHost();
    public final Lifecycle lifecycle = new Lifecycle();
    public PresenceCallPlugin plugin;

    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plugin is built in onCreate with this activity passed twice, so plugin is null until
        // onCreate has run, and onDestroy relies on it.
        plugin = new PresenceCallPlugin(this, this, engine);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.dispatch(true);
    }

    @Override
    protected void onPause() {
        // Dispatched before super.onPause, the reverse of the order in onResume.
        lifecycle.dispatch(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        plugin.reset();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result counts; an empty array counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == 4710 && plugin.pendingCameraResult != null) {
            var result = plugin.pendingCameraResult;
            // The pending result is cleared before it is answered, so a repeated 4710 callback
            // finds it null and does nothing.
            plugin.pendingCameraResult = null;
            if (granted) {
                plugin.initCamera(plugin.pendingLight, result);
            } else {
                // Without the permission the camera is not started, and the pending light value is
                // the reply.
                result.success(plugin.pendingLight);
            }
        } else if (requestCode == 4711 && plugin.pendingPermissionResult != null) {
            var result = plugin.pendingPermissionResult;
            plugin.pendingPermissionResult = null;
            // Replies with the current media permission status whether or not this request was
            // granted.
            result.success(plugin.getMediaPermissionStatus());
        }
    }
}
