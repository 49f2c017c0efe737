/*
 * Drives the activity under Robolectric through its method channel. It checks presence detection,
 * sounds, the call screen, lock task, dimming and settings. call invokes a hub method, runs the
 * main looper until idle, and returns the reply, or PENDING if none came. Presence events are
 * collected in events from setup onward. A light sensor and a front camera feature are registered
 * before setup, so the activity sees them when it is created.
 */
package app.oihome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.camera.lifecycle.ProcessCameraProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.util.DataSource;

import unnamed.FlutterEngineHost;
import unnamed.MethodCodec;
import unnamed.PresenceController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Channel name that every test call is sent on.
     */
    static final String HUB = "vn.gochocnhaminh/hub";
    /**
     * Left in a reply holder until the channel answers, so a pending call differs from a null
     * reply.
     */
    static final Object PENDING = "pending";

    ActivityController<MainActivity> controller;
    MainActivity activity;
    PresenceController presence;
    SensorManager sensors;
    Sensor light;
    /**
     * Every event sent on the presence channel, in arrival order.
     */
    final List<Object> events = new ArrayList<>();

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class);
        activity = controller.get();
        sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The sensor and the camera feature must exist before setup, so that the activity finds
        // them as it starts.
        light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(sensors).addSensor(light);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        // setup drives the activity through create, start and resume before each test.
        controller.setup();
        presence = activity.plugin.presenceController;
        // Subscribed before any test call, so no presence event is missed.
        activity.engine.listen("vn.gochocnhaminh/presence", events::add);
    }

    Object call(String method, Object arguments) {
        var reply = new AtomicReference<>(PENDING);
        activity.engine.invokeMethod(HUB, MethodCodec.PLAIN, method, arguments, reply::set);
        // Posted work and replies run only when the looper idles. Without this, a reply posted to
        // the looper would still read PENDING.
        shadowOf(Looper.getMainLooper()).idle();
        return reply.get();
    }

    /**
     * Sends one light reading to every registered sensor listener.
     */
    void lux(float value) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[]{value}).build());
    }

    void grantCamera() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void presenceReportsCameraAndLightEvents() {
        // Granted up front, so startPresence answers at once instead of waiting on a permission
        // request.
        grantCamera();
        assertEquals(true, call("presenceAvailable", null));
        assertEquals(true, call("startPresence", null));
        var camera = ProcessCameraProvider.INSTANCE;
        // Two nearly identical frames raise no event. A frame whose first two bytes jump from 10
        // to 200 yields exactly one camera event.
        camera.deliverFrame(new byte[]{10, 10, 10, 10});
        camera.deliverFrame(new byte[]{10, 10, 10, 12});
        assertTrue(events.isEmpty());
        camera.deliverFrame(new byte[]{(byte) 200, (byte) 200, 10, 10});
        assertEquals(List.of(Map.of("source", "camera")), events);

        // After stopPresence the camera is released and the light listener removed, so a later
        // frame leaves the count at 1.
        assertEquals(true, call("stopPresence", null));
        assertNull(presence.camera);
        assertFalse(shadowOf(sensors).hasListener(presence.lightListener));
        camera.deliverFrame(new byte[]{0, 0, 0, 0});
        assertEquals(1, events.size());
    }

    @Test
    public void lightBaselineFollowsTheLevelAndListeningFollowsTheActivity() {
        // With camera false, only the light sensor is used.
        assertEquals(true, call("startPresence", Map.of("camera", false)));
        // Readings of 100, 130 and 100 give no event. A drop to 10 gives one light event carrying
        // lux 10, and 12 right after adds none.
        lux(100);
        lux(130);
        lux(100);
        assertTrue(events.isEmpty());
        lux(10);
        lux(12);
        assertEquals(List.of(Map.of("source", "light", "lux", 10f)), events);
        // Pausing unregisters the light listener. After resume, a reading of 100 following the low
        // 10 gives a second event.
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(presence.lightListener));
        controller.resume();
        lux(100);
        assertEquals(2, events.size());
        events.clear();
        // Presence is stopped while paused and started again after resume. The first reading, 40,
        // then gives no event.
        controller.pause();
        call("stopPresence", null);
        controller.resume();
        call("startPresence", Map.of("camera", false));
        lux(40);
        assertTrue(events.isEmpty());
        // Cancelling the presence stream stops delivery while presence is still started.
        activity.engine.cancel("vn.gochocnhaminh/presence");
        lux(10);
        assertTrue(events.isEmpty());
    }

    @Test
    public void presenceWithoutCameraAnswersWithTheLightResult() {
        // The front camera feature is removed after setup. Availability still reports true;
        // startPresence answers false with light off and true with defaults.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, false);
        assertEquals(true, call("presenceAvailable", null));
        assertEquals(false, call("startPresence", Map.of("light", false)));
        assertEquals(true, call("startPresence", null));
    }

    @Test
    public void staleCameraRequestBindsNothing() {
        grantCamera();
        var reply = new AtomicReference<>(PENDING);
        // stopCamera runs before the looper idles. The pending camera bind is therefore dropped,
        // the reply is false, and no camera is kept.
        activity.engine.invokeMethod(HUB, MethodCodec.PLAIN, "startPresence", Map.of("light", false), reply::set);
        presence.stopCamera();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, reply.get());
        assertNull(presence.camera);
    }

    @Test
    public void permissionResultsAnswerPendingCalls() {
        var reply = new AtomicReference<>(PENDING);
        // Without the permission, startPresence requests it with code 4710, and the reply stays
        // pending until a result arrives.
        activity.engine.invokeMethod(HUB, MethodCodec.PLAIN, "startPresence", null, reply::set);
        assertEquals(4710, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PENDING, reply.get());
        grantCamera();
        // The granted result answers the waiting call with true and binds the camera once the
        // looper runs.
        activity.onRequestPermissionsResult(4710, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, reply.get());
        assertNotNull(presence.camera);
    }

    @Test
    public void mediaPermissionResultAnswersWithTheStatus() {
        // With ask false, media only reports the current status, here both false.
        assertEquals(Map.of("mic", false, "camera", false), call("media", Map.of("ask", false)));
        var reply = new AtomicReference<>(PENDING);
        activity.engine.invokeMethod(HUB, MethodCodec.PLAIN, "media", Map.of("ask", true), reply::set);
        assertEquals(4711, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PENDING, reply.get());
        // Delivering the granted result for code 4711 answers at once with mic true; no looper
        // idle is needed, unlike the camera result.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(4711, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Map.of("mic", true, "camera", false), reply.get());
    }

    @Test
    public void refusedCameraAnswersWithTheLightResult() {
        // A denied result clears the pending camera result. Asking again with ask false then
        // answers false at once, without a request.
        assertEquals(PENDING, call("startPresence", Map.of("light", false)));
        activity.onRequestPermissionsResult(4710, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(activity.plugin.pendingCameraResult);
        assertEquals(false, call("startPresence", Map.of("light", false, "ask", false)));
    }

    @Test
    public void chimeRingRingbackAndCheerPlay() {
        // Gives the default notification and ringtone sounds 100 s of media with no preparation
        // delay, so the shadow player can prepare them.
        for (int type : new int[]{RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_RINGTONE}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, RingtoneManager.getDefaultUri(type)),
                    new ShadowMediaPlayer.MediaInfo(100_000, 0));
        }
        assertEquals(true, call("chime", null));
        assertNotNull(activity.plugin.ringtone);

        // Ringing starts the media player and vibration. After 45 s of looper time, both have
        // stopped on their own.
        assertEquals(true, call("ring", Map.of("on", true)));
        assertNotNull(activity.plugin.mediaPlayer);
        assertTrue(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertNull(activity.plugin.mediaPlayer);
        assertFalse(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());

        // Ringback plays TONE_SUP_RINGTONE and releases its tone generator within 60 s.
        assertEquals(true, call("ringback", Map.of("on", true)));
        assertEquals(ToneGenerator.TONE_SUP_RINGTONE, ShadowToneGenerator.getPlayedTones().get(0).type());
        assertNotNull(activity.plugin.toneGenerator);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(activity.plugin.toneGenerator);

        assertEquals(true, call("cheer", Map.of("big", true)));
        // Loading is reported by hand. After it, cheer_big has played and cheer_small has not.
        ShadowSoundPool pool = shadowOf(activity.plugin.getSoundPool());
        pool.notifyResourceLoaded(R.raw.cheer_big, true);
        assertTrue(pool.wasResourcePlayed(R.raw.cheer_big));
        assertFalse(pool.wasResourcePlayed(R.raw.cheer_small));
    }

    @Test
    public void callScreenShowsOverTheLockScreenUntilItsTimeout() {
        // The reply reports notifications allowed and full-screen display not.
        assertEquals(Map.of("notifications", true, "fullScreen", false), call("callReady", null));
        assertEquals(true, call("callScreen", Map.of("on", true)));
        // The activity shows over the lock screen and turns the screen on. After 60 s,
        // show-when-locked is cleared again.
        assertTrue(shadowOf(activity).getShowWhenLocked());
        assertTrue(shadowOf(activity).getTurnScreenOn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(shadowOf(activity).getShowWhenLocked());
    }

    @Test
    public void lockTaskDimAndSettings() {
        assertEquals(false, call("isLockTask", null));
        assertEquals(true, call("lockTask", Map.of("on", true)));
        assertTrue(shadowOf(activity).isLockTask());

        var window = activity.getWindow();
        // Dimming sets brightness to 0.02 and keeps the screen on. Undimming restores -1, the
        // window default, and clears keep-screen-on.
        assertEquals(true, call("setDim", Map.of("dim", true)));
        assertEquals(0.02f, window.getAttributes().screenBrightness, 0);
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        call("setDim", Map.of("dim", false));
        assertEquals(-1f, window.getAttributes().screenBrightness, 0);
        assertEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // When keep-screen-on was set before dimming, undimming leaves it set, even after two dims
        // in a row.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        call("setDim", Map.of("dim", true));
        call("setDim", Map.of("dim", true));
        call("setDim", Map.of("dim", false));
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // openSettings starts the app's details page in system settings.
        assertEquals(true, call("openSettings", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:app.oihome", started.getDataString());
    }

    @Test
    public void unknownMethodsAndFailingHandlers() {
        // An unknown method gets the host's not-implemented answer.
        assertEquals(FlutterEngineHost.NOT_IMPLEMENTED, call("fly", null));
        // A string where a map is expected makes the handler fail, and the call is answered with
        // false.
        assertEquals(false, call("cheer", "big"));
    }

    @Test
    public void destroyDetachesAndStopsEverything() {
        call("startPresence", Map.of("camera", false));
        call("ring", Map.of("on", true));
        // Destroying stops the ringing player, removes the light listener and clears the light
        // request. It also detaches the channel, so later calls are not implemented and readings
        // give no event.
        controller.pause().stop().destroy();
        assertNull(activity.plugin.mediaPlayer);
        assertFalse(shadowOf(sensors).hasListener(presence.lightListener));
        assertFalse(presence.lightRequested);
        assertEquals(FlutterEngineHost.NOT_IMPLEMENTED, call("chime", null));
        lux(500);
        assertTrue(events.isEmpty());
    }
}
