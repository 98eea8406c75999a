/*
 * View click handler that passes the map activity to AppUtils.ReviewApplication each time it is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.jaldaro.pokemap.features.map.MapsActivity;
import com.jaldaro.pokemap.utils.AppUtils;

    public class ReviewClickListener implements View.OnClickListener {

        final MapsActivity activity;

        public ReviewClickListener(MapsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            AppUtils.ReviewApplication(activity);
        }
    }
