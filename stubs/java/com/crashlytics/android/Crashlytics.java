package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics kit (a crash-reporting service).
 */
public class Crashlytics extends Kit {
}
