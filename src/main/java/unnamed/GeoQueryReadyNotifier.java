package unnamed;

import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryEventListener;

    /**
     * Tells one listener the query is ready. The stored query is not read.
     */
    public class GeoQueryReadyNotifier implements Runnable {

        final GeoQuery query;
        final GeoQueryEventListener listener;

        public GeoQueryReadyNotifier(GeoQuery query, GeoQueryEventListener listener) {
            this.query = query;
            this.listener = listener;
        }

        @Override
        public void run() {
            this.listener.onGeoQueryReady();
        }
    }
