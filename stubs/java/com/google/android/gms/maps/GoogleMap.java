package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Maps map (a renderer on the device). It keeps the camera, the padding,
 * the my-location state and the markers, and draws them on its fragment's plain surface.
 */
public class GoogleMap {

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final SupportMapFragment fragment;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private int paddingBottom;
    private boolean myLocationEnabled;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        // Only the bottom inset is kept, and it never shifts the drawn center or the projection as
        // the real map's padding does.
        this.paddingBottom = bottom;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    /**
     * Makes no location permission check and draws no location dot; the real map throws
     * SecurityException without the permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        redraw();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    void clickMyLocationButton() {
        if (myLocationButtonClickListener != null) myLocationButtonClickListener.onMyLocationButtonClick();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
        redraw();
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once, with no animation.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Projection getProjection() {
        View view = fragment.getView();
        int width = view == null ? 0 : view.getWidth();
        int height = view == null ? 0 : view.getHeight();
        float density = fragment.getResources().getDisplayMetrics().density;
        return new Projection(target, zoom, width, height, density);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        redraw();
        return marker;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    private void redraw() {
        fragment.redraw(myLocationEnabled);
    }
}
