/*
 * Drives MainActivity under Robolectric from start to finish. Before setup it adds a light sensor,
 * marks the front camera as present and grants the camera permission, so that onCreate and
 * onResume see all three. It then listens on the presence channel and sends hub method calls
 * through the engine with call. Between the calls it feeds camera frames and light readings, then
 * tears the activity down. Each call idles the main looper before the next one starts.
 */
package app.oihome;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import unnamed.MethodCodec;

/**
 * Starts MainActivity the way Android does (Robolectric is the host) and plays the Dart side: a few
 * hub calls, one of them unknown, with each reply and presence event printed.
 */
@RunWith(RobolectricTestRunner.class)
public class HubExample {
    @Test
    public void run() {
        // buildActivity only constructs the activity, so the sensor, feature and permission setup
        // below must come before setup runs onCreate.
        var controller = Robolectric.buildActivity(MainActivity.class);
        var activity = controller.get();
        var sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        var light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(sensors).addSensor(light);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.setup();

        var engine = activity.engine;
        engine.listen("vn.gochocnhaminh/presence", event -> System.out.println("presence event: " + event));
        call(activity, "presenceAvailable", null);
        call(activity, "startPresence", Map.of("ask", false));
        ProcessCameraProvider.INSTANCE.deliverFrame(new byte[]{20, 20, 20, 20});
        ProcessCameraProvider.INSTANCE.deliverFrame(new byte[]{(byte) 220, (byte) 220, 20, 20});
        for (float lux : new float[]{80, 85, 400}) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[]{lux}).build());
        }
        call(activity, "callReady", null);
        call(activity, "setDim", Map.of("dim", true));
        call(activity, "dance", null);
        call(activity, "stopPresence", null);
        // Pause dispatches the lifecycle as inactive, and destroy resets the plugin.
        controller.pause().stop().destroy();
    }

    static void call(MainActivity activity, String method, Object arguments) {
        activity.engine.invokeMethod("vn.gochocnhaminh/hub", MethodCodec.PLAIN, method, arguments,
                reply -> System.out.println(method + " " + arguments + " -> " + reply));
        // Runs the work queued on the main looper, so the effects of this call land before the
        // next call.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
