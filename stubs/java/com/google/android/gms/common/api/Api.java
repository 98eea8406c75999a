package com.google.android.gms.common.api;

/**
 * Stand-in for a Google Play services API token (a host service on the device): it only names an
 * API for the client's builder.
 */
public final class Api {
}
