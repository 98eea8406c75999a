package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Google Analytics tracker (a telemetry service): it keeps its fields and logs each
 * hit that it sends, under the tag "Tracker".
 */
public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    /**
     * Only records the flag; the real tracker installs an uncaught-exception handler.
     */
    public void enableExceptionReporting(boolean enable) {
        fields.put("&exception", String.valueOf(enable));
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        fields.put("&adid", String.valueOf(enable));
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public String get(String key) {
        return fields.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        // Only logs the merged hit; the real tracker queues it for dispatch to Google Analytics.
        Log.i("Tracker", "hit " + hit);
    }
}
