/*
 * Cuts one marker icon per species out of a spritesheet at construction, then turns scan results
 * into Pokemon records and map markers keyed by spawn id. Both batch methods convert entries from
 * their own source format and pass them through addPokemon, which filters them and skips spawn ids
 * it has already placed. setPokemonMap must be called before adds take effect, because entries
 * added while the map is null are silently dropped. The marker and record maps are exposed through
 * static accessors, and a cleanup task started in the constructor runs against this instance every
 * second.
 */
package com.jaldaro.pokemap.features.pokemon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import com.jaldaro.pokemap.PokemapApp;
import com.jaldaro.pokemap.R;
import com.jaldaro.pokemap.service.ExperimentManager;
import com.jaldaro.pokemap.service.GoRadar.GoRadarPokemon;
import com.jaldaro.pokemap.service.Pokemap.PokemapPokemon;
import com.jaldaro.pokemap.utils.IoC;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import unnamed.PokemonCleanupTask;

public class PokemonManager {
    private GoogleMap map;
    private final ExperimentManager experimentManager = IoC.resolve(ExperimentManager.class);

    /**
     * Keyed by spawn id; a key here marks a spawn as already on the map.
     */
    private final Map<String, Marker> pokemonMarkers = new HashMap<>();
    /**
     * Holds the records for the same spawn ids as pokemonMarkers, since addPokemon fills both.
     */
    private final Map<String, Pokemon> pokemons = new HashMap<>();

    private Bitmap[] pokemonBitmaps;
    /**
     * Species ids 1 to 151 map to bitmap indices 0 to 150.
     */
    public static final int NUM_POKEMONS = 151;
    public static final int SPRITESHEET_COLS = 7;

    public PokemonManager() {
        pokemonBitmaps = new Bitmap[NUM_POKEMONS];
        Bitmap spriteSheet = BitmapFactory.decodeResource(PokemapApp.getContext().getResources(), R.drawable.pokemons_spritesheet);

        int cols, height, width;
        cols = SPRITESHEET_COLS;
        width = spriteSheet.getWidth();
        // Cells are taken as square, so the cell size is width/7 in both directions; for a
        // 700px-wide sheet each cell is 100px, and index 7 lands at row 1, column 0, which is
        // pixel (0, 100).
        height = width;

        int x, y;
        // Cut each square sprite out of the sheet, row by row
        for(int i = 0; i < NUM_POKEMONS; i++) {
                y = (i/cols) * (height/cols);
                x = (i % cols) * (width/cols);
                Canvas canvas = new Canvas();
                Rect source = new Rect(x, y, x + width/cols, y + height/cols);
                Rect target = new Rect(0, 0, width/cols, height/cols);
                canvas.drawBitmap(spriteSheet, source, target, null);

                Bitmap pokemon = Bitmap.createBitmap(spriteSheet, x, y, width/cols, height/cols);
                // The divisor comes from dynamic config; with 100px cells and a divisor of 2 each
                // icon becomes 50px square.
                double div = experimentManager.dynamic().getDouble("pokemon_scale_divisor");
                pokemon = Bitmap.createScaledBitmap(pokemon, (int)(pokemon.getWidth() / div), (int)(pokemon.getHeight() / div), false);

                pokemonBitmaps[i] = pokemon;
        }

        Timer timer = new Timer();
        // Starts at once and repeats every 1000 ms on the Timer's own thread.
        timer.schedule(new PokemonCleanupTask(this), 0, 1000);

    }

    public void setPokemonMap(GoogleMap map) {
        this.map = map;
    }

    public Bitmap getPokemonBitmap(long pokemonId) {
        // Id 1 reads index 0; an id of 0 or below, or above 151, is outside the array.
        return pokemonBitmaps[(int) (pokemonId - 1)];
    }

    public void addPokemons(GoRadarPokemon[] pokemonEntries) {

        for (GoRadarPokemon pokemonEntry : pokemonEntries) {
            try {
                Pokemon pokemon = new Pokemon();

                pokemon.spawnId = pokemonEntry.SpawnId;
                pokemon.pokemonId = pokemonEntry.PokemonId;
                pokemon.longitude = pokemonEntry.Longitude;
                pokemon.latitude = pokemonEntry.Latitude;
                // This source gives expiry in milliseconds, while Pokemon.expiration is in
                // seconds, so 1500000000123 becomes 1500000000.
                pokemon.expiration = pokemonEntry.ExpireTimeInMs / 1000;

                this.addPokemon(pokemon);

            } catch (Exception e) {
                // Failures are caught per entry, so one malformed entry is logged and the rest of
                // the batch is still added.
                Log.e("PokemonManager", "Failed to add");
            }
        }
    }

    public void addPokemapPokemons(PokemapPokemon[] pokemonEntries) {
        for (PokemapPokemon pokemonEntry : pokemonEntries) {
            try {
                Pokemon pokemon = new Pokemon();

                pokemon.spawnId = pokemonEntry.SpawnId;
                pokemon.pokemonId = pokemonEntry.PokemonId;
                // Coordinates are stored longitude first and latitude second.
                pokemon.longitude = pokemonEntry.LongLat.Coordinates.get(0);
                pokemon.latitude = pokemonEntry.LongLat.Coordinates.get(1);
                // This source already gives seconds, so no conversion is needed.
                pokemon.expiration = pokemonEntry.ExpireTimeInSeconds;

                this.addPokemon(pokemon);

            } catch (Exception e) {
                Log.e("PokemonManager", "Failed to add");
            }
        }
    }

    public void addPokemon(Pokemon pokemon) {
        if (null == map) {
            return;
        }

        // Ids above the sprite count have no icon, so they are rejected before getPokemonBitmap
        // would index past the array.
        if (pokemon.pokemonId > PokemonManager.NUM_POKEMONS) {
            return;
        }

        if (!Pokemon.isEnabledOnMap(pokemon.pokemonId)) {
            return;
        }

        String timeLeft = pokemon.getTimeLeft();
        // An empty or null time means the spawn has already expired.
        if (TextUtils.isEmpty(timeLeft)) {
            return;
        }

        String spawnId = pokemon.spawnId;
        // The duplicate check uses the marker map, and both maps get the key in the same call, so
        // a spawn is stored at most once.
        if (pokemonMarkers.containsKey(spawnId)) {
            return;
        }
        pokemons.put(spawnId, pokemon);

        BitmapDescriptor pokemonBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getPokemonBitmap(pokemon.pokemonId));
        LatLng ll = new LatLng(pokemon.latitude, pokemon.longitude);

        // The snippet holds the remaining time at the moment of adding; this method does not
        // update it later.
        MarkerOptions options = new MarkerOptions()
                .position(ll)
                .icon(pokemonBitmapDescriptor)
                .title(pokemon.getName())
                .snippet(timeLeft);

        Marker pokemonMarker = map.addMarker(options);
        pokemonMarkers.put(spawnId, pokemonMarker);
    }

    /**
     * Returns the live map rather than a copy, so changes made through it affect what this manager
     * considers already shown.
     */
    public static Map<String, Marker> markers(PokemonManager instance) {
        return instance.pokemonMarkers;
    }

    public static Map<String, Pokemon> pokemons(PokemonManager instance) {
        return instance.pokemons;
    }
}
