package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' API token (a host service on the device): it only names an API.
 */
public final class Api {
    final String name;

    public Api(String name) {
        this.name = name;
    }
}
