/*
 * Firebase database model whose fields are read from short stored keys (lor, lar, r, mt, n), with
 * unknown keys ignored; Id has no PropertyName annotation.
 */
package com.jaldaro.pokemap.service.PokemonDef;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

/**
 * Pokemon class with optimized names
 */
@IgnoreExtraProperties
public class PokemonDefinition {
    @PropertyName("lor")
    public double Lor;
    @PropertyName("lar")
    public double Lar;
    @PropertyName("r")
    public double Rarity;
    @PropertyName("mt")
    public long Mt;
    @PropertyName("n")
    public String Name;
    public Long Id;
}
