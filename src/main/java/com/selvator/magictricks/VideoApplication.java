/*
 * Sets up process-wide services at app start: multidex support first, then Firebase Analytics,
 * offline persistence for the Firebase Realtime Database, and the Mobile Ads SDK.
 */
package com.selvator.magictricks;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;

public class VideoApplication extends Application {
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this); // 必须的
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //增加Firebase在Android的支持
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Must run before any other use of the FirebaseDatabase instance; the library throws if
        // persistence is set after the database has been used.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        MobileAds.initialize(this, getResources().getString(R.string.admob_app));
    }

}
