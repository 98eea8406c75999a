/*
 * Holds one spawned creature's record (spawn id, expiry in epoch seconds, coordinates, species id
 * and source), whose fields map to short Firebase keys through @PropertyName. Static helpers
 * resolve a display name from string resources and decide map visibility from shared preferences.
 * Visibility uses the per-user key when it has been stored and otherwise falls back to the slider
 * key, and both default to true. Expiry is compared with the current clock in whole seconds.
 */
package com.jaldaro.pokemap.features.pokemon;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.jaldaro.pokemap.PokemapApp;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

import java.util.Locale;

@IgnoreExtraProperties
public class Pokemon {
    public String spawnId;
    @PropertyName("e")
    public Long expiration;
    @PropertyName("lat")
    public Double latitude;
    @PropertyName("lng")
    public Double longitude;
    @PropertyName("pId")
    public Long pokemonId;
    @PropertyName("src")
    public Long source;

    /**
     * Created when the class is first loaded, so PokemapApp.getContext() must already return a
     * context by then.
     */
    public static SharedPreferences preferences = PokemapApp.getContext().getSharedPreferences("default", Context.MODE_PRIVATE);

    public Pokemon() {}

    public Pokemon(String spawnId,
            Long expiration,
            Double latitude,
            Double longitude,
            Long pokemonId,
            Long source) {

        this.spawnId = spawnId;
        this.expiration = expiration;
        this.latitude = latitude;
        this.longitude = longitude;
        this.pokemonId = pokemonId;
        this.source = source;
    }

    public boolean hasExpired() {
        // Both sides are in seconds, so an expiration equal to the current second counts as
        // expired; a null expiration fails when it is unboxed.
        long currentTimestamp = System.currentTimeMillis() / 1000;
        long secondsLeft = this.expiration - currentTimestamp;
        return secondsLeft <= 0;
    }

    public String getTimeLeft() {
        long currentTimestamp = System.currentTimeMillis() / 1000;
        long secondsLeft = this.expiration - currentTimestamp;
        // Returns null instead of "0:00", which lets PokemonManager.addPokemon treat an expired
        // spawn as having no time left and skip it.
        if (secondsLeft <= 0) {
            return null;

        } else {
            // For example 125 seconds left gives 2 minutes and 5 seconds, formatted as "2:05".
            long minutesLeft = secondsLeft / 60;
            secondsLeft = secondsLeft % 60;

            return String.format(Locale.getDefault(), "%d:%02d", minutesLeft, secondsLeft);
        }
    }

    public String getName() {
        return getName(this.pokemonId);
    }
    public static String getName(Long pokemonId) {
        Context context = PokemapApp.getContext();
        String packageName = context.getPackageName();
        Resources res = context.getResources();
        // Looks up a string resource named from the id, for example "pokemon_25"; when no such
        // resource exists getIdentifier returns 0 and getString throws
        // Resources.NotFoundException.
        return context.getString(res.getIdentifier("pokemon_" + pokemonId, "string", packageName));
    }

    public static boolean isEnabledOnMap(Long pokemonId) {
        // An explicit per-user setting takes priority over the slider setting.
        if (isEnabledOnMapByUserSet(pokemonId)) {
            return isEnabledOnMapByUser(pokemonId);
        }
        return isEnabledOnMapBySlider(pokemonId);
    }

    public static boolean isEnabledOnMapByUserSet(Long pokemonId) {
        return preferences.contains("isEnabledMap_" + pokemonId);
    }

    public static boolean isEnabledOnMapByUser(Long pokemonId) {
        return preferences.getBoolean("isEnabledMap_" + pokemonId, true);
    }

    public static void setIsEnabledOnMapByUser(SharedPreferences.Editor editor, Long pokemonId, boolean b) {
        // Only stages the value; the caller must commit or apply the editor for it to be stored.
        editor.putBoolean("isEnabledMap_" + pokemonId, b);
    }

    public static boolean isEnabledOnMapBySlider(Long pokemonId) {
        return preferences.getBoolean("isEnabledMapBySlider_" + pokemonId, true);
    }

    public static void setIsEnabledOnMapBySlider(SharedPreferences.Editor editor, Long pokemonId, boolean b) {
        editor.putBoolean("isEnabledMapBySlider_" + pokemonId, b);
    }

}
