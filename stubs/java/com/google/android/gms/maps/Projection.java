package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Stand-in for the Google Maps projection: Web Mercator around the camera's target at its zoom,
 * on a view of the given size in dp (256 dp span the world at zoom 0).
 */
public final class Projection {
    private final double centerX, centerY, worldSize, density;
    private final int width, height;

    /**
     * Ignores padding, bearing and tilt, which the real projection takes into account.
     */
    Projection(LatLng target, float zoom, int width, int height, float density) {
        this.worldSize = 256 * Math.pow(2, zoom);
        this.centerX = (target.longitude + 180) / 360 * worldSize;
        double sin = Math.sin(Math.toRadians(target.latitude));
        this.centerY = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public Point toScreenLocation(LatLng location) {
        double sin = Math.sin(Math.toRadians(location.latitude));
        double x = (location.longitude + 180) / 360 * worldSize - centerX;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize - centerY;
        return new Point((int) Math.round(x * density + width / 2.0), (int) Math.round(y * density + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = centerX + (point.x - width / 2.0) / density;
        double y = centerY + (point.y - height / 2.0) / density;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new LatLng(latitude, x / worldSize * 360 - 180);
    }

    /**
     * Fills only latLngBounds; the real region also carries its four corner points.
     */
    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreenLocation(new Point(0, height)),
                fromScreenLocation(new Point(width, 0))));
    }
}
