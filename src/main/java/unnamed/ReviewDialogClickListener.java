/*
 * Dialog button handler that passes the map activity to AppUtils.ReviewApplication, whichever
 * button was pressed, since which is not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.jaldaro.pokemap.features.map.MapsActivity;
import com.jaldaro.pokemap.utils.AppUtils;

    public class ReviewDialogClickListener implements DialogInterface.OnClickListener {

        final MapsActivity activity;

        public ReviewDialogClickListener(MapsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppUtils.ReviewApplication(activity);
        }
    }
