/*
 * Handles the map screen's my-location button by calling MapsActivity.callMoveToLastLocation with
 * the bound activity.
 */
package unnamed;

import com.jaldaro.pokemap.features.map.MapsActivity;
import com.google.android.gms.maps.GoogleMap;

    public class MyLocationButtonClickListener implements GoogleMap.OnMyLocationButtonClickListener {

        final MapsActivity activity;

        public MyLocationButtonClickListener(MapsActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onMyLocationButtonClick() {
            MapsActivity.callMoveToLastLocation(activity);
            // Returning true consumes the click, so the map's built-in camera move does not also
            // run.
            return true;
        }
    }
