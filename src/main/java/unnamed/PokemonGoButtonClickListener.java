/*
 * Butter Knife debounced click binding for a map screen button: repeat clicks within one burst are
 * suppressed, and each accepted click calls MapsActivity.onPokemonGoButtonClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jaldaro.pokemap.features.map.MapsActivity;
import com.jaldaro.pokemap.features.map.MapsActivity_ViewBinding;

    public class PokemonGoButtonClickListener extends DebouncingOnClickListener {

        final MapsActivity_ViewBinding binding;
        final MapsActivity activity;

        public PokemonGoButtonClickListener(MapsActivity_ViewBinding binding, MapsActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onPokemonGoButtonClick();
        }
    }
