package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.lifecycle.ProcessCameraProvider;

import app.oihome.MainActivity;

import java.util.ArrayDeque;
import java.util.function.Consumer;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Detects presence from the light sensor and the front camera and reports each detection as an
 * event map with its "source".
 */
public final class PresenceController {
    /**
     * A light level counts as presence when it departs from the baseline by more than this ratio of
     * the baseline, and at least by LIGHT_MIN_CHANGE lux.
     */
    public static final float LIGHT_CHANGE_RATIO = 0.3f;
    public static final float LIGHT_MIN_CHANGE = 5f;
    /**
     * The baseline is the mean of at most this many recent samples.
     */
    public static final int LIGHT_WINDOW = 5;
    /**
     * Mean absolute luma difference between two frames that counts as movement.
     */
    public static final int FRAME_CHANGE = 12;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MainActivity lifecycleOwner;
    public final Consumer events;
    public final SensorManager sensorManager;
    public final Sensor lightSensor;

    public final ArrayDeque<Float> lightSamples = new ArrayDeque<>();
    public Float lightBaseline;
    public Float lastLightSample;
    public boolean lightListening;
    public boolean lightRequested;

    public final SensorEventListener lightListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            onLight(event.values[0]);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Listening pauses with the activity and resumes with it while light is requested.
     */
    public final Lifecycle.Observer lifecycleObserver = this::onResumedChanged;

    /**
     * The bound camera, or null; cameraRequestId grows with each bind request and each stop, so a
     * bind that completes late can tell it is stale.
     */
    public Object camera;
    public int cameraRequestId;
    public byte[] lastFrame;

    public PresenceController(MainActivity activity, Context context, Consumer events) {
        this.context = context;
        this.lifecycleOwner = activity;
        this.events = events;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        lightSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        activity.getLifecycle().addObserver(lifecycleObserver);
    }

    /**
     * Returns whether the light sensor is listening.
     */
    public final boolean startLight() {
        // A start after stopPresence or reset() begins with no samples, baseline or last sample.
        if (!lightRequested) {
            lightSamples.clear();
            lightBaseline = null;
            lastLightSample = null;
        }
        lightRequested = true;
        if (lightSensor != null && !lightListening) {
            lightListening = sensorManager.registerListener(lightListener, lightSensor,
                    SensorManager.SENSOR_DELAY_NORMAL, handler);
        }
        return lightListening;
    }

    public final void onResumedChanged(boolean resumed) {
        if (!resumed && lightListening) {
            sensorManager.unregisterListener(lightListener);
            lightListening = false;
        } else if (resumed && lightRequested && !lightListening) {
            startLight();
        }
    }

    public final void onLight(float lux) {
        lastLightSample = lux;
        var baseline = lightBaseline;
        if (baseline != null && Math.abs(lux - baseline) > Math.max(LIGHT_MIN_CHANGE, baseline * LIGHT_CHANGE_RATIO)) {
            // The new level starts a new baseline.
            lightSamples.clear();
            events.accept(MapsKt.mapOf(new Pair[]{new Pair("source", "light"), new Pair("lux", lux)}));
        }
        lightSamples.addLast(lux);
        if (lightSamples.size() > LIGHT_WINDOW) {
            lightSamples.removeFirst();
        }
        float sum = 0;
        for (float sample : lightSamples) {
            sum += sample;
        }
        lightBaseline = sum / lightSamples.size();
    }

    /**
     * Takes one analysed frame's luma plane and reports movement against the previous frame.
     */
    public final void onFrame(byte[] luma) {
        var previous = lastFrame;
        lastFrame = luma;
        if (previous == null || previous.length != luma.length || luma.length == 0) {
            return;
        }
        long diff = 0;
        for (int i = 0; i < luma.length; i++) {
            diff += Math.abs((luma[i] & 0xff) - (previous[i] & 0xff));
        }
        if (diff / luma.length >= FRAME_CHANGE) {
            events.accept(MapsKt.mapOf(new Pair[]{new Pair("source", "camera")}));
        }
    }

    public final void stopCamera() {
        cameraRequestId++;
        if (camera != null) {
            ProcessCameraProvider.INSTANCE.unbindAll();
            camera = null;
        }
        lastFrame = null;
    }
}
