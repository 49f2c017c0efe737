package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for WebRTC's EGL renderer (a renderer): keeps its frame and render listeners; the static
 * helpers remove one and count the latch down.
 */
public final class EglRenderer {
    public interface FrameListener {
    }

    public interface RenderListener {
    }

    public final CopyOnWriteArrayList<FrameListener> frameListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<RenderListener> renderListeners = new CopyOnWriteArrayList<>();

    public static void removeFrameListener(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        renderer.frameListeners.remove(listener);
        latch.countDown();
    }

    public static void removeRenderListener(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        renderer.renderListeners.remove(listener);
        latch.countDown();
    }
}
