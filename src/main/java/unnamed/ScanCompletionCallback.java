/*
 * Runs once pokemon definitions are available for a scan. Bits of the remote scan_options value
 * decide which sources are queried for the stored bounds and center. A delayed runnable then hides
 * the scan progress.
 */
package unnamed;

import android.os.Handler;

import com.jaldaro.pokemap.features.scanner.ScanManager;
import com.jaldaro.pokemap.service.PokemonDef.PokemonDefinition;
import com.jaldaro.pokemap.service.ServerManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Map;

    public class ScanCompletionCallback implements ServerManager.PokemonDefinitionsCompletedCallback {

        final ScanManager manager;
        final LatLngBounds bounds;
        final LatLng center;

        public ScanCompletionCallback(ScanManager manager, LatLngBounds bounds, LatLng center) {
            this.manager = manager;
            this.bounds = bounds;
            this.center = center;
        }

        @Override
        public void completed(Map<String, PokemonDefinition> definitions) {
            Long scanOptions = ScanManager.getServerManager(manager).dynamicConfig().getLong("scan_options");
            // Each bit is tested on its own; for example, scan_options 17 (16 + 1) requests the
            // HTTP scan and starts the geo query, but sends no web scan.
            if ((scanOptions & 8) != 0) {
                ScanManager.requestWebScan(manager, this.bounds, this.center);
            }

            if ((scanOptions & 16) != 0) {
                // Only this source receives the loaded definitions.
                ScanManager.requestPokemonsHttp(manager, this.center, definitions);
            }

            if ((scanOptions & 1) != 0) {
                ScanManager.startGeoQuery(manager, this.center);
            }

            // Hide progress after the configured scan duration
            long scanDuration = (long) (ScanManager.getServerManager(manager).dynamicConfig().getDouble("scan_duration") * 1000);
            // new Handler() binds to the calling thread's looper, so this callback must run on a
            // looper thread. For example, scan_duration 2.5 gives a 2500 ms delay, and progress is
            // hidden then whether or not any source has answered.
            new Handler().postDelayed(new ScanProgressHider(this), scanDuration);
        }
    }
