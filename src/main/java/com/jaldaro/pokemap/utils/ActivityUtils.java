package com.jaldaro.pokemap.utils;

import android.widget.Toast;

import com.jaldaro.pokemap.PokemapApp;

/**
 * General helper for activities/views
 */
public class ActivityUtils {
    /**
     * Only the most recent toast is kept, so clearToast can cancel just that one.
     */
    private static Toast lastToast;

    /**
     * Toast a given message using default duration
     *
     * @param message
     */
    public static void toast(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Show a general toast message. Any older toasts are discarded
     *
     * @param message
     * @param duration
     */
    public static void toast(String message, int duration) {
        // Cancel first so a new message replaces the old one instead of queuing behind it.
        clearToast();
        Toast t = Toast.makeText(PokemapApp.getContext(), message, duration);
        t.show();
        lastToast = t;
    }

    /**
     * Cancel any visible toasts
     */
    public static void clearToast() {
        if (lastToast != null) {
            lastToast.cancel();
        }
    }
}
