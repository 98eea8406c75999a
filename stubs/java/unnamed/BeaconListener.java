package unnamed;

/**
 * Stand-in for the beacon detector SDK's listener that its services listener tells about every
 * Bluetooth or location change (the beacon radio is a device).
 */
public interface BeaconListener {
    void checkIfShouldUpdateBeaconsInfo();
}
