package org.webrtc;

/**
 * Stand-in for WebRTC's video file renderer (a renderer): writeFrame counts a frame as written and
 * releases it with its buffer.
 */
public final class VideoFileRenderer {
    public int framesWritten;

    public static void writeFrame(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        renderer.framesWritten++;
        buffer.release();
        frame.release();
    }
}
