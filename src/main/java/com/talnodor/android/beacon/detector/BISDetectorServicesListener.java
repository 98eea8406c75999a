/*
 * Starts or stops BISDetector ranging in response to system broadcasts about Bluetooth state and
 * location providers. A static delegate, set through setDelegate, gates all handling, so intents
 * are ignored until it is set. Each handled intent first asks the delegate to check whether beacon
 * info should be updated.
 */
package com.talnodor.android.beacon.detector;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

import unnamed.BeaconListener;

public class BISDetectorServicesListener extends BroadcastReceiver {
    static BeaconListener delegate;

    public static void setDelegate(BeaconListener d) {
        delegate = d;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BISDetectorServicesListener.delegate != null) {

            String action = intent.getAction();
            Log.e("BIS_LISTENER", "Intent action: " + action);

            BISDetectorServicesListener.delegate.checkIfShouldUpdateBeaconsInfo();

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra gives ERROR. That value, like transitional states such as
                // turning on, matches no case and leaves ranging unchanged.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        BISDetector.stopRanging();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        BISDetector.startRanging();
                        break;
                }
            } else if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                // Ranging follows the current location setting, whichever provider changed.
                if (BISDetector.isLocationServiceEnabled()) {
                    BISDetector.startRanging();
                } else {
                    BISDetector.stopRanging();
                }
            }
        }
    }
}
