/*
 * Shows a map and, when its my-location button is tapped, centres the camera on the device's last
 * known location. onCreate builds the location client, onStart connects it and onStop disconnects
 * it, so location reads only work between those two calls. Once connected, onConnected asks the
 * map fragment for its map, and onMapReady stores it, turns on the my-location layer and hooks the
 * click listener. The listener comes back through the static moveToLastLocation, which checks the
 * stored map and the client's connection before reading.
 */
package com.jaldaro.pokemap.features.add;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.jaldaro.pokemap.R;

import unnamed.AddActivityLocationClickListener;

/**
 * Map screen whose my-location button moves the camera to the last known location.
 */
public class AddActivity extends FragmentActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        OnMapReadyCallback {

    /**
     * Built in onCreate, so it is non-null from then on, but it is connected only between onStart
     * and onStop.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Stays null until onMapReady, which only runs after the client has connected and the fragment
     * has produced the map.
     */
    @Nullable
    private GoogleMap googleMap;

    // Entry point for the listener class outside this package
    public static void moveToLastLocation(AddActivity activity) {
        activity.moveToLastLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);

        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is requested only after connecting, so no button tap can reach
        // moveToLastLocation before the client is usable. getMapAsync hands the map to onMapReady.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setMyLocationEnabled(true);
        // The listener gets this activity and calls back through the static moveToLastLocation,
        // because the instance method is private.
        googleMap.setOnMyLocationButtonClickListener(new AddActivityLocationClickListener(this));
    }

    /**
     * Centres the camera on the last known location; without a fix the camera stays put.
     */
    private void moveToLastLocation() {
        // A tap that arrives after onStop has disconnected the client fails this check and leaves
        // the camera where it is.
        if (null != googleMap && googleApiClient.isConnected()) {
            Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (location != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        }
    }
}
