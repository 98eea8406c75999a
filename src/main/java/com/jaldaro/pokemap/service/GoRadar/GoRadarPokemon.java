/*
 * Gson mapping of one spawned Pokemon from JSON: coordinates, disappear time, spawn point id and
 * numeric Pokemon id bind to these public fields.
 */
package com.jaldaro.pokemap.service.GoRadar;

import com.google.gson.annotations.SerializedName;

public class GoRadarPokemon {
    @SerializedName("latitude")
    public Double Latitude;
    @SerializedName("longitude")
    public Double Longitude;
    @SerializedName("disappear_time")
    public Long ExpireTimeInMs;
    @SerializedName("spawnpoint_id")
    public String SpawnId;
    @SerializedName("pokemon_id")
    public Long PokemonId;
}
