package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for a Google Maps marker: it keeps what it was given, and remove takes it off its map.
 */
public final class Marker {
    private final List<Marker> map;
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.remove(this);
    }

    public void setSnippet(String snippet) {
        options.snippet = snippet;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /**
     * Only sets a flag: nothing is drawn, and no other marker's window closes as it would on the
     * real map.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }
}
