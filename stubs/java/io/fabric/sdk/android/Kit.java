package io.fabric.sdk.android;

/**
 * Stand-in for a Fabric kit (a crash-reporting service).
 */
public abstract class Kit {
}
