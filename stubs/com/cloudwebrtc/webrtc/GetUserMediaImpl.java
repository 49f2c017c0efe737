package com.cloudwebrtc.webrtc;

/**
 * Stand-in for the WebRTC plugin's getUserMedia (a device host): a granted permission result (0)
 * runs the pending request; any other result is counted as refused.
 */
public final class GetUserMediaImpl {
    public int refused;

    public static void onPermissionResult(GetUserMediaImpl media, Integer result, Runnable request) {
        if (result == 0) {
            request.run();
        } else {
            media.refused++;
        }
    }
}
