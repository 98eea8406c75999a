package unnamed;

import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryEventListener;

    /**
     * Reports one key as entered to one listener, with entry.a as the location. The stored query
     * is not read.
     */
    public class KeyEnteredNotifier implements Runnable {

        final GeoQuery query;
        final GeoQueryEventListener listener;
        final String key;
        final GeoQuery.a entry;

        public KeyEnteredNotifier(GeoQuery query, GeoQueryEventListener listener, String key, GeoQuery.a entry) {
            this.query = query;
            this.listener = listener;
            this.key = key;
            this.entry = entry;
        }

        @Override
        public void run() {
            this.listener.onKeyEntered(this.key, this.entry.a);
        }
    }
