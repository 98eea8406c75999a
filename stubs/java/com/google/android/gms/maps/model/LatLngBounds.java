package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps bounds: its southwest and northeast corners.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Makes no check that southwest lies south of northeast; the real constructor throws.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
