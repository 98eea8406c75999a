/*
 * Application subclass that starts crash reporting at launch and exposes itself through a static
 * instance for app-wide context access. It also lazily builds one analytics tracker that all
 * callers share.
 */
package com.jaldaro.pokemap;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

public class PokemapApp extends MultiDexApplication{

    private Tracker tracker;

    @Override
   public void onCreate() {
        //init crashlytics
        super.onCreate();

        Fabric.with(this, new Crashlytics());
        // sInstance stays null until onCreate runs, so instance() and getContext() must not be
        // called before the application is created.
        sInstance = this;
    }

    private static PokemapApp sInstance;

    public static PokemapApp instance() {
        return sInstance;
    }

    public static Context getContext(){
        return sInstance.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create only one tracker; every later call
     * returns that same tracker.
     */
    synchronized public Tracker getDefaultTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.enableAutoActivityReports(this);
            tracker = analytics.newTracker("UA-00000000-0");
            tracker.enableExceptionReporting(true);
            tracker.enableAdvertisingIdCollection(true);
        }
        return tracker;
    }


}
