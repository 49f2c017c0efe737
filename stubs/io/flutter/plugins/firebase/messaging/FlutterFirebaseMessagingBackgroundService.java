package io.flutter.plugins.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the messaging plugin's background service, which runs Dart in a background Flutter
 * engine (a host): enqueueMessageProcessing queues the message intent with its priority flag.
 */
public final class FlutterFirebaseMessagingBackgroundService {
    public record Work(Intent intent, boolean highPriority) {
    }

    public static final List<Work> queue = new ArrayList<>();

    public static void enqueueMessageProcessing(Context context, Intent intent, boolean highPriority) {
        queue.add(new Work(intent, highPriority));
    }
}
