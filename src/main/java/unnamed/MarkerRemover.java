/*
 * Runnable that PokemonCleanupTask posts to the main looper, so a marker is removed from the map
 * on the UI thread, where marker calls must run.
 */
package unnamed;

import com.google.android.gms.maps.model.Marker;

    class MarkerRemover implements Runnable {

        final PokemonCleanupTask parent;
        final Marker marker;

        MarkerRemover(PokemonCleanupTask parent, Marker marker) {
            this.parent = parent;
            this.marker = marker;
        }

        @Override
        public void run() {
            this.marker.remove();
        }
    }
