/*
 * Butter Knife debounced click binding for the settings button: repeat clicks within one burst are
 * suppressed, and each accepted click calls MapsActivity.onSettingsButtonClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jaldaro.pokemap.features.map.MapsActivity;
import com.jaldaro.pokemap.features.map.MapsActivity_ViewBinding;

    public class SettingsButtonClickListener extends DebouncingOnClickListener {

        final MapsActivity_ViewBinding binding;
        final MapsActivity activity;

        public SettingsButtonClickListener(MapsActivity_ViewBinding binding, MapsActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onSettingsButtonClick();
        }
    }
