package unnamed;

import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryEventListener;
import com.firebase.geofire.core.GeoHashQuery;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

    /**
     * Value listener tied to one GeoQuery and one GeoHashQuery. Both callbacks lock on the query,
     * so they never interleave with other code that synchronises on it.
     */
    public class QueryRemovalListener implements ValueEventListener {

        final GeoQuery query;
        final GeoHashQuery hashQuery;

        public QueryRemovalListener(GeoQuery query, GeoHashQuery hashQuery) {
            this.query = query;
            this.hashQuery = hashQuery;
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            synchronized (query) {
                GeoQuery.a(query).remove(hashQuery);
                GeoQuery.b(query);
            }
        }

        @Override
        public void onCancelled(final DatabaseError databaseError) {
            // The listener set is read under the query lock, but each listener is called later
            // through its own GeoQueryErrorNotifier rather than from this callback.
            synchronized (query) {
                for (final GeoQueryEventListener listener : GeoQuery.c(query)) {
                    GeoQuery.d(query).a(new GeoQueryErrorNotifier(QueryRemovalListener.this, listener, databaseError));
                }
            }
        }
    }
