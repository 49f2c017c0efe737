package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.AppHandle;
import unnamed.MessagingRpc;

/**
 * Stand-in for Firebase Messaging's entry point (library code that no registry here serves): the
 * app, its context and RPC, the token store, and the token callback, which records what it is told.
 */
public class FirebaseMessaging {
    public final AppHandle app;
    public final Context context;
    public final MessagingRpc rpc;
    public String lastToken;
    public boolean lastTokenInvalidated;

    public FirebaseMessaging(AppHandle app, MessagingRpc rpc) {
        this.app = app;
        this.context = app.applicationContext;
        this.rpc = rpc;
    }

    public static Store getStore(Context context) {
        return new Store(context);
    }

    /**
     * The scope of the default token.
     */
    public String getSubtype() {
        return "*";
    }

    public void onTokenChanged(String token, boolean invalidated) {
        lastToken = token;
        lastTokenInvalidated = invalidated;
    }

    /**
     * Tokens by scope and sender id, in the app's preferences.
     */
    public static final class Store {
        private final SharedPreferences preferences;

        Store(Context context) {
            preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        }

        public void saveToken(String subtype, String id, String token) {
            preferences.edit().putString(id + "|T|" + subtype, token).commit();
        }

        public String getToken(String subtype, String id) {
            return preferences.getString(id + "|T|" + subtype, null);
        }

        public void deleteToken(String subtype, String id) {
            preferences.edit().remove(id + "|T|" + subtype).commit();
        }
    }
}
