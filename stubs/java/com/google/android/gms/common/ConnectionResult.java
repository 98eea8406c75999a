package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' connection result (a host service on the device). The
 * stand-in client always connects, so nothing ever hands one out.
 */
public final class ConnectionResult {
}
