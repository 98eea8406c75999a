package com.talnodor.android.beacon.detector;

/**
 * Stand-in for the beacon detector SDK's delegate (the beacon radio is a device).
 */
public interface BISDetectorDelegate {
    void onBISError(int errorCode, String error);

    void didEnterBISRegion(String region);

    void didExitBISRegion(String region);
}
