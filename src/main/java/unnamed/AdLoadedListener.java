/*
 * Ad listener that, once an ad finishes loading, has the map activity recompute its view positions
 * through callResetViewPositions.
 */
package unnamed;

import com.jaldaro.pokemap.features.map.MapsActivity;
import com.google.android.gms.ads.AdListener;

public class AdLoadedListener extends AdListener {

    final MapsActivity activity;

    public AdLoadedListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        MapsActivity.callResetViewPositions(activity);
    }
}
