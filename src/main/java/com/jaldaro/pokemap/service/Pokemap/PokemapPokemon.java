/*
 * Gson mapping of one Pokemon record whose position is nested in a PokemapPokemonLngLat;
 * pokemon_id fills a String while pId fills the numeric id.
 */
package com.jaldaro.pokemap.service.Pokemap;

import com.google.gson.annotations.SerializedName;

public class PokemapPokemon {
    @SerializedName("spawn_id")
    public String SpawnId;
    @SerializedName("disappear_time")
    public Long ExpireTimeInSeconds;
    @SerializedName("expireAt")
    public String ExpireAt;
    @SerializedName("lnglat")
    public PokemapPokemonLngLat LongLat;
    @SerializedName("pokemon_id")
    public String PokemonName;
    @SerializedName("pId")
    public Long PokemonId;
}
