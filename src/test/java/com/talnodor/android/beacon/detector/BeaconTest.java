/*
 * Tests the beacon detector as configured by the map screen. BISDetectorServicesListener follows
 * Bluetooth state and location-provider broadcasts and logs "ranging on" or "ranging off" under
 * the BISDetector tag, which ranging() collects. BISDetectorRSSICollector thins RSSI readings
 * before serialising them.
 */
package com.talnodor.android.beacon.detector;

import static com.jaldaro.pokemap.TestBackend.fresh;
import static com.jaldaro.pokemap.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;

import com.jaldaro.pokemap.features.map.MapsActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import unnamed.BeaconDetectorListener;

@RunWith(RobolectricTestRunner.class)
public class BeaconTest {

    /**
     * Keeps only ranging messages in log order, so the last element is the latest switch.
     */
    private static List<String> ranging() {
        List<String> ranging = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("BISDetector")) {
            if (log.msg.startsWith("ranging")) ranging.add(log.msg);
        }
        return ranging;
    }

    /**
     * Idles so the registered receivers handle the broadcast before the next step.
     */
    private static void bluetooth(Application app, int state) {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        idle();
    }

    @Test
    public void mapScreenConfiguresTheDetectorWhichFollowsBluetoothAndLocation() throws Exception {
        // With no delegate the listener logs nothing, even for Bluetooth off.
        BISDetectorServicesListener.setDelegate(null);
        Application app = RuntimeEnvironment.getApplication();
        new BISDetectorServicesListener().onReceive(app, new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        assertTrue(ShadowLog.getLogsForTag("BISDetector").isEmpty());

        // beacons_key from config becomes the detector key once the map screen starts.
        fresh("{}", "beacons_key", "key-1");
        Robolectric.buildActivity(MapsActivity.class).setup();
        assertEquals("key-1", BISDetector.getKey());
        assertTrue(BISDetector.getDelegate() instanceof BeaconDetectorListener);

        bluetooth(app, BluetoothAdapter.STATE_OFF);
        // TURNING_ON logs nothing; only OFF and ON switch ranging.
        bluetooth(app, BluetoothAdapter.STATE_TURNING_ON);
        bluetooth(app, BluetoothAdapter.STATE_ON);
        assertEquals(List.of("ranging off", "ranging on"), ranging());

        LocationManager locationManager = app.getSystemService(LocationManager.class);
        // With both the GPS and network providers off, ranging stops. The network provider alone
        // is enough to resume it.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle();
        assertEquals("ranging off", ranging().get(ranging().size() - 1));
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle();
        assertEquals("ranging on", ranging().get(ranging().size() - 1));
    }

    @Test
    public void rssiCollectorKeepsReadingsTenApart() throws Exception {
        BISDetectorRSSICollector collector = new BISDetectorRSSICollector();
        // -55 is within 10 of -60 and is dropped, while -50 is 10 away and kept, giving two
        // entries.
        collector.add(-60);
        collector.add(-55);
        collector.add(-50);
        JSONArray json = new JSONArray(collector.toJson());
        assertEquals(2, json.length());
        List<Integer> kept = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            kept.add(json.getJSONObject(i).getInt("r"));
            // Each entry holds its reading r and a timestamp t beyond 1e9.
            assertTrue(json.getJSONObject(i).getDouble("t") > 1e9);
        }
        assertTrue(kept.containsAll(List.of(-60, -50)));
    }
}
