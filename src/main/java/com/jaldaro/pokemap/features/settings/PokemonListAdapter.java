/*
 * Fills a list with one row per Pokemon id and dims the rows of those not enabled on the map.
 * Sprites come from the shared PokemonManager, resolved once per adapter. Names and the on-map
 * flag come from static Pokemon lookups, so the rows show preference changes only when the adapter
 * is told to rebind.
 */
package com.jaldaro.pokemap.features.settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaro.pokemap.R;
import com.jaldaro.pokemap.features.pokemon.Pokemon;
import com.jaldaro.pokemap.features.pokemon.PokemonManager;
import com.jaldaro.pokemap.utils.IoC;

/**
 * One row per Pokemon id, 1 to 151: its sprite and name, faded and greyed while it is hidden from the map.
 */
public class PokemonListAdapter extends RecyclerView.Adapter<PokemonListAdapter.PokemonRow> {
    private final PokemonManager pokemonManager = IoC.resolve(PokemonManager.class);

    @Override
    public PokemonRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PokemonRow(LayoutInflater.from(parent.getContext()).inflate(R.layout.pokemon_row, parent, false));
    }

    @Override
    public void onBindViewHolder(PokemonRow row, int position) {
        // Ids start at 1, so position 0 binds id 1 and position 4 binds id 5.
        long pokemonId = position + 1;
        row.mSprite.setImageBitmap(pokemonManager.getPokemonBitmap(pokemonId));
        row.mName.setText(Pokemon.getName(pokemonId));
        boolean shown = Pokemon.isEnabledOnMap(pokemonId);
        row.mSprite.setAlpha(shown ? 1f : 0.3f);
        // A disabled TextView draws in the theme's disabled colour, which is what greys the name.
        row.mName.setEnabled(shown);
    }

    @Override
    public int getItemCount() {
        return PokemonManager.NUM_POKEMONS;
    }

    public static class PokemonRow extends RecyclerView.ViewHolder {
        final ImageView mSprite;
        final TextView mName;

        PokemonRow(View view) {
            super(view);
            mSprite = view.findViewById(R.id.pokemonSprite);
            mName = view.findViewById(R.id.pokemonName);
        }
    }
}
