/*
 * MoPub banner callbacks for the map screen: a loaded banner triggers the activity's view-position
 * reset, a failure is logged with its error code when one is present, and clicks, expansion and
 * collapse are ignored.
 */
package unnamed;

import android.util.Log;

import com.jaldaro.pokemap.features.map.MapsActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

    public class MopubBannerListener implements MoPubView.BannerAdListener {

        final MapsActivity activity;

        public MopubBannerListener(MapsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBannerLoaded(MoPubView banner) {
            Log.i("Mopub", "Banner loaded");
            // The same reset that AdLoadedListener performs for the other ad source.
            MapsActivity.callResetViewPositions(activity);
        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            // Falls back to a plain message when the code or its text is null, so the log never
            // reads "Banner failed: null".
            if (errorCode != null && errorCode.toString() != null) {
                Log.e("Mopub", "Banner failed: " + errorCode.toString());
            } else {
                Log.e("Mopub", "Banner failed");
            }
        }

        @Override
        public void onBannerClicked(MoPubView banner) {
        }

        @Override
        public void onBannerExpanded(MoPubView banner) {
        }

        @Override
        public void onBannerCollapsed(MoPubView banner) {
        }
    }
