package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for Firebase Analytics (no registry serves it): the app only obtains the instance, and
 * nothing is collected or sent.
 */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }
}
