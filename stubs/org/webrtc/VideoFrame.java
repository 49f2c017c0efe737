package org.webrtc;

/**
 * Stand-in for WebRTC's video frame (a renderer's data): a frame and its I420 buffer, both released
 * after use.
 */
public class VideoFrame {
    public interface I420Buffer {
        void release();
    }

    public final I420Buffer buffer;
    public boolean released;

    public VideoFrame(I420Buffer buffer) {
        this.buffer = buffer;
    }

    public void release() {
        released = true;
    }
}
