package unnamed;

import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryEventListener;
import com.firebase.geofire.core.GeoHash;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

    /**
     * Under the query lock, drops the key when its fresh location is missing or fails GeoQuery.a.
     */
    public class KeyExitedListener implements ValueEventListener {

        final GeoQuery query;
        final String geoKey;

        public KeyExitedListener(GeoQuery query, String geoKey) {
            this.query = query;
            this.geoKey = geoKey;
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            synchronized (query) {
                GeoLocation location = GeoFire.a(dataSnapshot);

                GeoHash hash = null;
                if (location != null) {
                    hash = new GeoHash(location);
                }

                // A null location is treated the same as a failed check.
                if (hash == null || !GeoQuery.a(query, hash)) {
                    GeoQuery.a oldLocationInfo = GeoQuery.e(query).get(geoKey);
                    GeoQuery.e(query).remove(geoKey);

                    // Exit events need an old entry with b set. Otherwise the key is removed
                    // silently.
                    if (oldLocationInfo != null
                            && oldLocationInfo.b) {
                        for (final GeoQueryEventListener listener : GeoQuery.c(query)) {
                            GeoQuery.d(query).a(new KeyExitedNotifier(KeyExitedListener.this, listener));
                        }
                    }
                }
            }
        }

        /**
         * Cancellation is ignored; the key stays as it was.
         */
        @Override
        public void onCancelled(final DatabaseError databaseError) {
        }
    }
