package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.Marker;

/**
 * Stand-in for the Google Maps fragment (the map is a renderer on the device). Its view is a plain
 * map surface that draws the markers' icons; while my-location is on it shows a my-location
 * button. One GoogleMap per fragment, handed to getMapAsync's callback later on the main looper.
 */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private Button myLocationButton;

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) map = new GoogleMap(this);
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout surface = new MapSurface(inflater.getContext());
        myLocationButton = new Button(inflater.getContext());
        myLocationButton.setText("My location");
        myLocationButton.setVisibility(View.GONE);
        myLocationButton.setOnClickListener(v -> map.clickMyLocationButton());
        surface.addView(myLocationButton, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        return surface;
    }

    void redraw(boolean myLocationEnabled) {
        if (getView() == null) return;
        myLocationButton.setVisibility(myLocationEnabled ? View.VISIBLE : View.GONE);
        getView().invalidate();
    }

    private class MapSurface extends FrameLayout {
        MapSurface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xDD, 0xE8, 0xCF));
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (map == null) return;
            Projection projection = map.getProjection();
            for (Marker marker : map.getMarkers()) {
                // A marker must have an icon here, while the real map draws its default pin when
                // none is set.
                Bitmap icon = marker.getIcon().getBitmap();
                Point point = projection.toScreenLocation(marker.getPosition());
                // Info windows are never drawn, even after showInfoWindow.
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), null);
            }
        }
    }
}
