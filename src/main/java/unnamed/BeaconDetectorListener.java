/*
 * Receives beacon detector callbacks and only logs them under the "BiS" tag: errors at error
 * level, region entry and exit at info level.
 */
package unnamed;

import android.util.Log;

import com.talnodor.android.beacon.detector.BISDetectorDelegate;
import com.jaldaro.pokemap.features.map.MapsActivity;

public class BeaconDetectorListener implements BISDetectorDelegate {

    final MapsActivity activity;

    public BeaconDetectorListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBISError(int errorCode, String error) {
        // A null message produces no log line, and the numeric error code is never written out.
        if (error != null) {
            Log.e("BiS", "BIS ERROR OCCURRED: " + error);
        }
    }

    @Override
    public void didEnterBISRegion(String region) {
    	// A null region name is not logged; the exit callback below follows the same rule.
    	if (region != null) {
    		Log.i("BiS", "ENTER BEACON FROM DELEGATE: " + region);
    	}
    }

    @Override
    public void didExitBISRegion(String region) {
    	if (region != null) {
        	Log.i("BiS", "EXIT BEACON FROM DELEGATE: " + region);
        }
    }
}
