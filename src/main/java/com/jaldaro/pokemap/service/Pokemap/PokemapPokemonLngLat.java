/*
 * Gson mapping of the nested lnglat object, whose coordinates array becomes a list of doubles.
 */
package com.jaldaro.pokemap.service.Pokemap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PokemapPokemonLngLat {
    @SerializedName("coordinates")
    public ArrayList<Double> Coordinates;
}
