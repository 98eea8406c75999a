package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps ready callback (the map is a renderer on the device).
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
