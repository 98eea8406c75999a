package unnamed;

import com.firebase.geofire.GeoQueryEventListener;
import com.google.firebase.database.DatabaseError;

    /**
     * Forwards one DatabaseError to one listener. The parent is kept but never read in run().
     */
    class GeoQueryErrorNotifier implements Runnable {

        final QueryRemovalListener parent;
        final GeoQueryEventListener listener;
        final DatabaseError error;

        GeoQueryErrorNotifier(QueryRemovalListener parent, GeoQueryEventListener listener, DatabaseError error) {
            this.parent = parent;
            this.listener = listener;
            this.error = error;
        }

        @Override
        public void run() {
            this.listener.onGeoQueryError(this.error);
        }
    }
