/*
 * Dialog button handler that asks the activity's server manager to connect, whichever button was
 * pressed, since which is not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.jaldaro.pokemap.features.map.MapsActivity;

    public class MapsConnectDialogListener implements DialogInterface.OnClickListener {

        final MapsActivity activity;

        public MapsConnectDialogListener(MapsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            MapsActivity.getServerManager(activity).connect();
        }
    }
