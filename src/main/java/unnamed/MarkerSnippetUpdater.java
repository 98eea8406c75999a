/*
 * Runnable that PokemonCleanupTask posts to the main looper to set a marker's snippet to the
 * remaining time.
 */
package unnamed;

import com.google.android.gms.maps.model.Marker;

    class MarkerSnippetUpdater implements Runnable {

        final PokemonCleanupTask parent;
        final Marker marker;
        final String snippet;

        MarkerSnippetUpdater(PokemonCleanupTask parent, Marker marker, String snippet) {
            this.parent = parent;
            this.marker = marker;
            this.snippet = snippet;
        }

        @Override
        public void run() {
            this.marker.setSnippet(this.snippet);
            // An open info window does not redraw by itself, so it is shown again to display the
            // new snippet; closed windows stay closed.
            if (this.marker.isInfoWindowShown()) {
                this.marker.showInfoWindow();
            }
        }
    }
