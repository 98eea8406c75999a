/*
 * Lets the user choose which Pokemon appear on the map, either by tapping rows or by moving a
 * rarity slider, and opens a feedback action from a button. onCreate wires the list, restores the
 * slider level from the shared preferences and asks ServerManager for the definitions, which
 * arrive later through completed. Both kinds of change are written through a Pokemon.preferences
 * editor, and the adapter is then asked to rebind, which is how the rows pick up the change.
 */
package com.jaldaro.pokemap.features.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.jaldaro.pokemap.R;
import com.jaldaro.pokemap.features.pokemon.Pokemon;
import com.jaldaro.pokemap.service.PokemonDef.PokemonDefinition;
import com.jaldaro.pokemap.service.ServerManager;
import com.jaldaro.pokemap.utils.AppUtils;
import com.jaldaro.pokemap.utils.IoC;
import com.jaldaro.pokemap.utils.RecyclerItemClickListener;

import java.util.Map;

/**
 * Settings screen: which Pokemon show on the map, one by one or by rarity, and send feedback.
 */
public class SettingsActivity extends FragmentActivity
        implements RecyclerItemClickListener.OnItemClickListener, SeekBar.OnSeekBarChangeListener,
        ServerManager.PokemonDefinitionsCompletedCallback, View.OnClickListener {

    private final ServerManager serverManager = IoC.resolve(ServerManager.class);

    RecyclerView mPokemonList;
    SeekBar mRaritySlider;

    /**
     * Null until completed runs. If ServerManager already holds the map, completed runs inside the
     * onCreate call itself.
     */
    private Map<String, PokemonDefinition> definitions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        mPokemonList = findViewById(R.id.pokemonList);
        mPokemonList.setLayoutManager(new LinearLayoutManager(this));
        mPokemonList.setAdapter(new PokemonListAdapter());
        mPokemonList.addOnItemTouchListener(new RecyclerItemClickListener(this, mPokemonList, this));

        mRaritySlider = findViewById(R.id.raritySlider);
        // The progress is set before the listener is attached, so restoring it does not fire
        // onProgressChanged and rewrite every slider flag.
        mRaritySlider.setProgress(Pokemon.preferences.getInt("rarity_slider", 0));
        mRaritySlider.setOnSeekBarChangeListener(this);

        findViewById(R.id.sendFeedbackButton).setOnClickListener(this);

        serverManager.getPokemonNameToDefinitionMap(this);
    }

    @Override
    public void completed(Map<String, PokemonDefinition> definitions) {
        this.definitions = definitions;
    }

    /**
     * A tap flips the user's own choice for that Pokemon, which wins over the slider.
     */
    @Override
    public void onItemClick(View view, int position) {
        // This follows the adapter's position-to-id rule: position 0 is id 1.
        long pokemonId = position + 1;
        SharedPreferences.Editor editor = Pokemon.preferences.edit();
        // The new value is the opposite of what the row currently shows, whether the slider or an
        // earlier tap decided it.
        Pokemon.setIsEnabledOnMapByUser(editor, pokemonId, !Pokemon.isEnabledOnMap(pokemonId));
        editor.apply();
        // Only the tapped row rebinds.
        mPokemonList.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }

    /**
     * Hides by slider every Pokemon whose rarity lies below the chosen level and shows the others;
     * the level is kept for the next visit.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SharedPreferences.Editor editor = Pokemon.preferences.edit();
        editor.putInt("rarity_slider", progress);
        // Until the definitions arrive, only the level is saved. The flags are set on the first
        // change that happens after they arrive.
        if (definitions != null) {
            for (PokemonDefinition definition : definitions.values()) {
                // For example, with the slider at 3, a definition of rarity 3 stays shown and one
                // of rarity 2 is hidden.
                Pokemon.setIsEnabledOnMapBySlider(editor, definition.Id, definition.Rarity >= progress);
            }
        }
        editor.apply();
        // Any row may have changed, so the whole list rebinds.
        mPokemonList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View view) {
        AppUtils.SendFeedback(this);
    }
}
