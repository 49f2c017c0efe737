package io.flutter.plugins.firebase.messaging;

import java.util.HashMap;

/**
 * Stand-in for the messaging plugin's broadcast receiver (a Flutter host part): its map of the
 * received notifications by message id.
 */
public final class FlutterFirebaseMessagingReceiver {
    public static final HashMap<String, Object> a = new HashMap<>();
}
