/*
 * Serves the hub method channel and the presence event channel for a call screen. onMethodCall
 * dispatches by method name to presence detection (camera and light sensing through
 * PresenceController), ringing, ringback, chimes, cheer samples, dimming, lock-task, lockscreen
 * display and permission or settings queries. Timeouts posted on mainHandler stop ringing or
 * withdraw the call screen later. Camera and media permission requests hold their reply in
 * pendingCameraResult or pendingPermissionResult while the system dialog is shown, under request
 * codes 4710 and 4711. reset stops everything and detaches both channels.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.camera.lifecycle.ProcessCameraProvider;

import app.oihome.MainActivity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Handles the hub method channel (ringing, presence, dimming, lock task, settings)
 * and streams presence events over the presence event channel.
 */
public final class PresenceCallPlugin implements MethodCallHandler, StreamHandler {

    public final Activity activity;

    /**
     * Every timeout is posted on this main-looper handler, so removeCallbacksAndMessages(null) in
     * reset cancels them all at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The SoundPool and the two cheer sample ids are created only on the first "cheer" call; the
     * cheer values are read as Number sample ids.
     */
    public final Lazy soundPoolLazy;

    public final Lazy smallCheerLazy;

    public final Lazy bigCheerLazy;

    public final MethodChannel methodChannel;

    public final EventChannel presenceChannel;

    /**
     * Null while no listener is attached; onListen sets it, and onCancel and reset clear it.
     */
    public EventStreamSinkImpl eventSink;

    public final PresenceController presenceController;
    public ToneGenerator toneGenerator;
    public MediaPlayer mediaPlayer;
    public Ringtone ringtone;

    /**
     * Holds a startPresence reply while the camera permission dialog (code 4710) is open; a later
     * startPresence first answers it with false.
     */
    public ReplyResult pendingCameraResult;
    /**
     * Holds a media-permission reply while the dialog (code 4711) is open; a newer request answers
     * the older one with the current status.
     */
    public ReplyResult pendingPermissionResult;
    public int pendingRequestCode;
    /**
     * Whether light sensing had started when the camera reply was parked, kept for when the
     * permission outcome arrives.
     */
    public boolean pendingLight;
    /**
     * dimApplied and wasFlagSet together let undimming clear FLAG_KEEP_SCREEN_ON only when dimming
     * is what added it.
     */
    public boolean dimApplied;

    public boolean wasFlagSet;

    public PresenceCallPlugin(
            MainActivity activity,
            MainActivity context,
            BinaryMessenger messenger) {
        this.activity = activity;
        methodChannel = new MethodChannel(messenger, "vn.gochocnhaminh/hub");
        // presence events are sent to Dart through this channel
        presenceChannel = new EventChannel(messenger, "vn.gochocnhaminh/presence");
        presenceController = new PresenceController(activity, context, new PresenceEventForwarder(this, 5));

        // This object handles both channels until reset passes null to each.
        methodChannel.setMethodCallHandler(this);
        presenceChannel.setStreamHandler(this);

        soundPoolLazy = LazyKt.lazy(new SoundPoolFactory(10));

        smallCheerLazy = LazyKt.lazy(new CheerSampleLoader(this, 0));

        bigCheerLazy = LazyKt.lazy(new CheerSampleLoader(this, 1));
    }

    //region notification
    public final Map getNotificationStatus() {
        var service = activity.getSystemService(Context.NOTIFICATION_SERVICE);
        var nm = service instanceof NotificationManager
                ? (NotificationManager) service
                : null;
        // canUseFullScreenIntent exists only from API 34, so earlier versions, and a missing
        // manager, count as allowed.
        var full = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                || nm == null || nm.canUseFullScreenIntent();
        // Notifications are also reported as enabled when the manager cannot be obtained.
        return MapsKt.mapOf(new Pair[]{
                new Pair("notifications", nm == null || nm.areNotificationsEnabled()),
                new Pair("fullScreen", full)});
    }

    public final void setShowOverLockscreen(boolean show, boolean autoHide) {
        // Removing the pending auto-hide first means an earlier 60 s timer cannot fire after this
        // call, and a new show starts a fresh window.
        mainHandler.removeCallbacks(callScreenTimeout);
        // From API 27 the activity methods are used; older versions set or clear the equivalent
        // window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(show);
            activity.setTurnScreenOn(show);
        } else {
            var window = activity.getWindow();
            int flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
            if (show) {
                window.addFlags(flags);
            } else {
                window.clearFlags(flags);
            }
        }
        if (show && autoHide) {
            mainHandler.postDelayed(callScreenTimeout, 60_000L);
        }
    }

    public final boolean openAppSettings(String page) {
        var uri = Uri.fromParts("package", activity.getPackageName(), null);

        // The full-screen-intent page exists only from API 34; any other page value, or an older
        // device, opens the app details page.
        var intent = "fullScreen".equals(page) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                ? new Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, uri)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception ignored) {
        }
        // When the first intent fails, the app details page is tried again, e.g. "fullScreen" on a
        // device without that screen; false is returned only when both attempts throw.
        try {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            activity.startActivity(intent);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }
    //endregion

    //region Cheerful sound
    public final SoundPool getSoundPool() {
        return (SoundPool) soundPoolLazy.getValue();
    }
    //endregion

    //region Media permission
    public final void requestMediaPermissions(boolean ask, boolean video, ReplyResult result) {
        // Microphone permission is always required; camera is added only for video on a device
        // with a front camera.
        var required = new ArrayList<>(
                Arrays.asList(Manifest.permission.RECORD_AUDIO));
        if (video && presenceController.context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FRONT)) {
            required.add(Manifest.permission.CAMERA);
        }
        var missing = new ArrayList<String>();
        for (var p : required) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // With nothing missing, or when asking is not allowed, the current status is returned at
        // once and no dialog is shown.
        if (missing.isEmpty() || !ask) {
            result.success(getMediaPermissionStatus());
            return;
        }
        // Only one reply waits at a time: a superseded one is answered with the status as it
        // stands now.
        if (pendingPermissionResult != null) {
            pendingPermissionResult.success(getMediaPermissionStatus());
        }
        pendingPermissionResult = result;
        activity.requestPermissions(missing.toArray(new String[0]),
                4711);
    }

    public final Map getMediaPermissionStatus() {
        // Both permissions are always reported, even when the camera was not requested.
        return MapsKt.mapOf(new Pair[]{
                new Pair("mic", activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED),
                new Pair("camera", activity.checkSelfPermission(Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED)});
    }
    //endregion

    public final void initCamera(boolean light, ReplyResult result) {
        // The callback is given TRUE at once when the controller already holds a camera, and FALSE
        // when there is no front camera or the camera provider cannot be obtained.
        var callback = new PresenceResultCallback(0, result, this, light);
        Context context = presenceController.context;
        if (presenceController.camera != null) {
            callback.onCameraResult(Boolean.TRUE);
            return;
        }
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            callback.onCameraResult(Boolean.FALSE);
            return;
        }
        // each request gets an id so that stale camera callbacks can be told apart
        int requestId = ++presenceController.cameraRequestId;
        ListenableFuture providerFuture;
        try {
            providerFuture = ProcessCameraProvider.getInstance(context);
        } catch (Exception ignored) {
            callback.onCameraResult(Boolean.FALSE);
            return;
        }
        // When the provider future completes, CameraBindTask runs on the controller's executor
        // with this request id and the callback.
        providerFuture.addListener(new CameraBindTask(requestId, presenceController, callback, providerFuture),
                new ControllerExecutor(presenceController, 1));
    }

    public final void startPresence(
            boolean camera, boolean light, boolean ask, ReplyResult result) {
        // Any reply still waiting on an earlier camera permission dialog is answered false before
        // this call takes over.
        if (pendingCameraResult != null) {
            pendingCameraResult.success(false);
        }
        pendingCameraResult = null;
        // Short-circuit evaluation keeps startLight from running when light is not requested;
        // lightStarted is true only when it was requested and started.
        boolean lightStarted = light && presenceController.startLight();
        // With a front camera and permission the camera is set up; without permission it asks or
        // replies with the light result; with no camera wanted or available, the reply is true if
        // light started or a camera is already running.
        if (camera && presenceController.context.getPackageManager()
                            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                initCamera(lightStarted, result);
            } else if (ask) {
                pendingCameraResult = result;
                pendingLight = lightStarted;
                activity.requestPermissions(new String[]{
                        Manifest.permission.CAMERA
                }, 4710);
            } else {
                result.success(lightStarted);
            }
        } else {
            result.success(lightStarted || presenceController.camera != null);
        }
    }

    public final void startRingtone() {
        // Stopping first leaves only one player, one vibration and one timeout active.
        stopRingtone();
        var uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // The URI falls back from ringtone to notification to alarm; when none exists nothing
        // plays and nothing vibrates.
        if (uri == null) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        if (uri == null) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        }
        if (uri == null) {
            return;
        }

        var player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            player.setDataSource(activity, uri);
            player.setLooping(true);
            player.setOnPreparedListener(mp -> {
                // if stopped before preparation finished
                if (mediaPlayer == mp) {
                    mp.start();
                }
            });
            // Any playback error tears everything down through stopRingtone; returning true marks
            // the error as handled, so MediaPlayer does not go on to call a completion listener.
            player.setOnErrorListener((mp, what, extra) -> {
                stopRingtone();
                return true;
            });
            // The field is set before prepareAsync, so the identity check in the prepared callback
            // passes unless stopRingtone has run in between.
            mediaPlayer = player;
            player.prepareAsync();
            vibrate(true);
            // Ringing stops by itself after 45 s unless stopRingtone removes this callback first.
            mainHandler.postDelayed(ringTimeout, 45_000L);
        } catch (Exception ignored) {
            // If setup throws, the field is cleared and the player released so no half-built
            // player stays referenced.
            mediaPlayer = null;
            player.release();
        }
    }

    public final void stopRingback() {
        mainHandler.removeCallbacks(ringbackTimeout);
        var tone = toneGenerator;
        if (tone == null) {
            return;
        }
        // The field is cleared before stopping, and release runs even when stopTone throws.
        toneGenerator = null;
        try {
            tone.stopTone();
        } catch (Exception ignored) {
        }
        tone.release();
    }

    public final void stopRingtone() {
        mainHandler.removeCallbacks(ringTimeout);
        // Vibration is cancelled even when no player exists.
        vibrate(false);
        var player = mediaPlayer;
        if (player == null) {
            return;
        }
        // The field is cleared first, so a late prepared callback finds a different player and
        // does not start this released one.
        mediaPlayer = null;
        try {
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (Exception ignored) {
        }
        player.release();
    }

    /**
     * Waveform timings in ms: no delay, 800 on, 1200 off; repeat index 0 below loops the whole 2 s
     * cycle until cancel.
     */
    private static final long[] VIBRATE_PATTERN = new long[]{0, 800, 1200};

    public final void vibrate(boolean on) {
        try {
            Vibrator vibrator;
            // From API 31 the default vibrator comes from VibratorManager; before that the
            // vibrator service is used directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                var manager = activity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = manager instanceof VibratorManager
                        ? ((VibratorManager) manager).getDefaultVibrator()
                        : null;
            } else {
                var service = activity.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator = service instanceof Vibrator
                        ? (Vibrator) service
                        : null;
            }
            // Devices without a vibrator, or without the service, are skipped silently, and any
            // exception below is swallowed.
            if (vibrator == null || !vibrator.hasVibrator()) {
                return;
            }
            if (on) {
                vibrator.vibrate(VibrationEffect
                        .createWaveform(VIBRATE_PATTERN, 0));
            } else {
                vibrator.cancel();
            }
        } catch (Exception ignored) {
        }
    }

    //region Timeouts
    public final PluginTimeout ringTimeout = new PluginTimeout(this, 0);
    public final PluginTimeout ringbackTimeout = new PluginTimeout(this, 1);
    public final PluginTimeout callScreenTimeout = new PluginTimeout(this, 2);
    //endregion

    //region Plugin
    public final void reset() {
        // Parked replies are dropped, sounds, camera and light sensing are stopped, and the
        // channels and every handler callback are detached.
        pendingCameraResult = null;
        pendingPermissionResult = null;
        stopRingtone();
        stopRingback();
        if (ringtone != null) {
            ringtone.stop();
        }
        ringtone = null;
        presenceController.stopCamera();
        presenceController.lightRequested = false;
        // The light listener is unregistered and its samples, baseline and last sample cleared
        // only while it is listening.
        if (presenceController.lightListening) {
            SensorManager sensorManager = presenceController.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(presenceController.lightListener);
            }
            presenceController.lightListening = false;
            presenceController.lightSamples.clear();
            presenceController.lightBaseline = null;
            presenceController.lastLightSample = null;
        }
        // The controller's lifecycle observer and its handler messages are removed so nothing
        // calls back into it after reset.
        presenceController.lifecycleOwner.getLifecycle().removeObserver(presenceController.lifecycleObserver);
        presenceController.handler.removeCallbacksAndMessages(null);
        methodChannel.setMethodCallHandler(null);
        presenceChannel.setStreamHandler(null);
        eventSink = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onListen(Object arguments, EventStreamSink events) {
        // The sink is cast to EventStreamSinkImpl; any other sink type throws ClassCastException
        // here.
        eventSink = (EventStreamSinkImpl) events;
    }

    @Override
    public final void onCancel(Object arguments) {
        eventSink = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodResult result) {
        var r = (ReplyResult) result;
        try {
            switch (call.method) {
                case "startPresence" -> {
                    // These flags default to true: only an explicit false disables camera, light
                    // or asking.
                    boolean camera = !Boolean.FALSE.equals(call.argument("camera"));
                    boolean light = !Boolean.FALSE.equals(call.argument("light"));
                    boolean ask = !Boolean.FALSE.equals(call.argument("ask"));
                    startPresence(camera, light, ask, r);
                }
                case "chime" -> {
                    // default notification sound, falling back to the alarm sound
                    var uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    if (uri == null) {
                        uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        if (uri == null) {
                            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                        }
                    }
                    var on = false;
                    if (uri != null) {
                        // A chime still playing is stopped before the new one starts.
                        var current = ringtone;
                        if (current != null) {
                            current.stop();
                        }
                        var player = RingtoneManager.getRingtone(activity, uri);
                        if (player != null) {
                            player.setAudioAttributes(new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .build());
                            ringtone = player;
                            player.play();
                            on = true;
                        }
                    }
                    // The reply is true only when a ringtone was obtained and started.
                    r.success(on);
                }
                case "ring" -> {
                    // Only an explicit true starts ringing; a missing or false argument stops it.
                    if (Boolean.TRUE.equals(call.argument("on"))) {
                        startRingtone();
                    } else {
                        stopRingtone();
                    }
                    r.success(true);
                }
                case "ringback" -> {
                    if (Boolean.TRUE.equals(call.argument("on"))) {
                        stopRingback();
                        try {
                            // The tone plays at volume 70 on the voice-call stream; if creation
                            // fails no tone is kept, and the reply is still true.
                            var tone = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 70);
                            toneGenerator = tone;
                            tone.startTone(ToneGenerator.TONE_SUP_RINGTONE);
                            // Ringback stops by itself after 60 s unless stopRingback runs first.
                            mainHandler.postDelayed(ringbackTimeout, 60_000L);
                        } catch (Exception ignored) {
                            toneGenerator = null;
                        }
                    } else {
                        stopRingback();
                    }
                    r.success(true);
                }
                case "stopPresence" -> {
                    // Stops presence the same way reset does, but keeps the channels and sounds as
                    // they are.
                    if (pendingCameraResult != null) {
                        pendingCameraResult.success(false);
                    }
                    pendingCameraResult = null;
                    presenceController.stopCamera();
                    presenceController.lightRequested = false;
                    if (presenceController.lightListening) {
                        SensorManager sensorManager = presenceController.sensorManager;
                        if (sensorManager != null) {
                            sensorManager.unregisterListener(presenceController.lightListener);
                        }
                        presenceController.lightListening = false;
                        presenceController.lightSamples.clear();
                        presenceController.lightBaseline = null;
                        presenceController.lastLightSample = null;
                    }
                    r.success(true);
                }
                // Presence counts as available with a front camera or a light sensor.
                case "presenceAvailable" -> r.success(presenceController.context.getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
                        || presenceController.lightSensor != null);
                case "callReady" -> r.success(getNotificationStatus());
                case "callScreen" -> {
                    // Shown with auto-hide: the 60 s timeout withdraws it unless it is turned off
                    // first.
                    setShowOverLockscreen(Boolean.TRUE.equals(call.argument("on")), true);
                    r.success(true);
                }
                case "isLockTask" -> {
                    var am = activity.getSystemService(Context.ACTIVITY_SERVICE);
                    // Any state other than LOCK_TASK_MODE_NONE, locked or pinned, is reported as
                    // true.
                    var locked = am instanceof ActivityManager
                            && ((ActivityManager) am).getLockTaskModeState()
                            != ActivityManager.LOCK_TASK_MODE_NONE;
                    r.success(locked);
                }
                case "lockTask" -> {
                    var on = Boolean.TRUE.equals(call.argument("on"));
                    var ok = false;
                    // startLockTask and stopLockTask may throw, e.g. when the mode is not allowed;
                    // the reply is then false.
                    try {
                        if (on) {
                            activity.startLockTask();
                        } else {
                            activity.stopLockTask();
                        }
                        ok = true;
                    } catch (Exception ignored) {
                    }
                    r.success(ok);
                }
                case "cheer" -> {
                    // Reading a lazy value loads that sample on its first use, so the first play
                    // may find it not yet loaded.
                    int id = Boolean.TRUE.equals(call.argument("big"))
                            ? ((Number) bigCheerLazy.getValue()).intValue()
                            : ((Number) smallCheerLazy.getValue()).intValue();
                    // SoundPool.play returns 0 when the sample is not ready, so a load listener
                    // plays it once that sample id finishes loading; each such call replaces the
                    // pool's earlier listener.
                    if (getSoundPool().play(id, 1, 1, 1, 0, 1) == 0) {
                        getSoundPool().setOnLoadCompleteListener((pool, sampleId, status) -> {
                            if (sampleId == id) {
                                pool.play(sampleId, 1, 1, 1, 0, 1);
                            }
                        });
                    }
                    r.success(true);
                }
                case "setDim" -> {
                    var dim = Boolean.TRUE.equals(call.argument("dim"));
                    boolean ok = false;
                    var window = activity.getWindow();
                    if (window != null) {
                        var params = window.getAttributes();
                        if (dim) {
                            // The original flag is recorded only on the switch into dim, so
                            // repeated dim calls do not record the flag this branch added.
                            if (!dimApplied) {
                                wasFlagSet = (params.flags
                                        & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
                            }
                            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            // 0.02 sets the window brightness near the minimum; -1 hands
                            // brightness back to the system setting.
                            params.screenBrightness = 0.02f;
                        } else {
                            params.screenBrightness = -1f;
                            // Example: flag unset, dim gives wasFlagSet false and adds it; undim
                            // then clears it. If the flag was set before dimming, it stays.
                            if (dimApplied && !wasFlagSet) {
                                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            }
                        }
                        window.setAttributes(params);
                        dimApplied = dim;
                        ok = true;
                    }
                    r.success(ok);
                }
                case "openSettings" -> {
                    var page = (String) call.argument("page");
                    // A missing page becomes "", which opens the app details page.
                    r.success(openAppSettings(page == null ? "" : page));
                }
                // For media, asking defaults to false (only true asks) while video defaults to
                // true (only false turns it off).
                case "media" -> requestMediaPermissions(
                        Boolean.TRUE.equals(call.argument("ask")),
                        !Boolean.FALSE.equals(call.argument("video")), r);
                default -> r.notImplemented();
            }
        } catch (Exception ignored) {
            r.success(false);
        }
    }
    //endregion
}
