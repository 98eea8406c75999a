/*
 * Reacts to a GeoFire location query: each key found in range triggers a one-time read of that
 * key's record under the server's points-of-interest reference, parsed by a PokemonValueListener.
 */
package unnamed;

import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQueryEventListener;
import com.jaldaro.pokemap.features.scanner.ScanManager;
import com.google.firebase.database.DatabaseError;

    public class GeoScanListener implements GeoQueryEventListener {

        final ScanManager manager;

        public GeoScanListener(ScanManager manager) {
            this.manager = manager;
        }

        @Override
        public void onKeyEntered(String key, GeoLocation location) {
            // A single-value read rather than a subscription, so later edits to the record do not
            // reach the map.
            ScanManager.getServerManager(manager).getPointsOfInterestRef().child(key).addListenerForSingleValueEvent(
                    new PokemonValueListener(this, key)
            );
        }

        @Override
        public void onKeyExited(String key) {
        }

        @Override
        public void onKeyMoved(String key, GeoLocation location) {
        }

        @Override
        public void onGeoQueryReady() {
            // Removing every listener once the initial results are in means later entries, moves
            // and exits are never processed.
            ScanManager.getGeoQuery(manager).removeAllListeners();
        }

        @Override
        public void onGeoQueryError(DatabaseError error) {
        }
    }
