package com.talnodor.android.beacon.detector;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.util.Log;

import unnamed.BeaconListener;

/**
 * Stand-in for the beacon detector SDK's entry point (the beacon radio is a device). configure
 * keeps the key, context and delegate and registers the SDK's services listener for Bluetooth and
 * location-provider changes; ranging is only switched on and off, and logged under "BISDetector".
 */
public class BISDetector implements BeaconListener {
    private static BISDetector instance;

    private final String key;
    private final Context context;
    private final BISDetectorDelegate delegate;

    private BISDetector(String key, Context context, BISDetectorDelegate delegate) {
        this.key = key;
        this.context = context;
        this.delegate = delegate;
    }

    public static void configure(String key, Context context, BISDetectorDelegate delegate) {
        instance = new BISDetector(key, context, delegate);
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        context.registerReceiver(new BISDetectorServicesListener(), filter, Context.RECEIVER_EXPORTED);
        BISDetectorServicesListener.setDelegate(instance);
    }

    public static String getKey() {
        return instance.key;
    }

    public static BISDetectorDelegate getDelegate() {
        return instance.delegate;
    }

    public static void startRanging() {
        Log.i("BISDetector", "ranging on");
    }

    public static void stopRanging() {
        Log.i("BISDetector", "ranging off");
    }

    public static boolean isLocationServiceEnabled() {
        LocationManager manager = (LocationManager) instance.context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void checkIfShouldUpdateBeaconsInfo() {
        Log.i("BISDetector", "services changed");
    }
}
