/*
 * Handles the add screen's my-location map button by moving the map to the last known location
 * through AddActivity.moveToLastLocation.
 */
package unnamed;

import com.jaldaro.pokemap.features.add.AddActivity;
import com.google.android.gms.maps.GoogleMap;

    public class AddActivityLocationClickListener implements GoogleMap.OnMyLocationButtonClickListener {

        final AddActivity activity;

        public AddActivityLocationClickListener(AddActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onMyLocationButtonClick() {
            AddActivity.moveToLastLocation(activity);
            // Returning true consumes the click, so the map's default camera move to the current
            // location does not also run.
            return true;
        }
    }
