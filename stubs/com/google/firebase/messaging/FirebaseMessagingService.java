package com.google.firebase.messaging;

import android.content.Intent;

import unnamed.IncomingMessage;

/**
 * Stand-in for Firebase's messaging service base class (library code that no registry here serves):
 * handleIntent hands a received message or a new token to the callbacks that an app overrides.
 */
public class FirebaseMessagingService {
    public void handleIntent(Intent intent) {
        switch (String.valueOf(intent.getAction())) {
            case "com.google.android.c2dm.intent.RECEIVE" -> onMessageReceived(new IncomingMessage(intent.getExtras()));
            case "com.google.firebase.messaging.NEW_TOKEN" -> onNewToken(intent.getStringExtra("token"));
            default -> throw new IllegalArgumentException("Unknown intent action " + intent.getAction());
        }
    }

    public void onMessageReceived(IncomingMessage message) {
    }

    public void onNewToken(String token) {
    }
}
