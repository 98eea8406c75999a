/*
 * Timer task that sweeps the PokemonManager's marker map. Entries whose pokemon is disabled on the
 * map or has no time left are removed from both the pokemons and markers maps, and every other
 * marker's snippet is refreshed with the remaining time. The whole sweep holds the markers map's
 * monitor on the timer thread, while marker changes are posted to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jaldaro.pokemap.features.pokemon.Pokemon;
import com.jaldaro.pokemap.features.pokemon.PokemonManager;
import com.google.android.gms.maps.model.Marker;

import java.util.HashSet;
import java.util.Set;
import java.util.TimerTask;

    public class PokemonCleanupTask extends TimerTask {

        final PokemonManager manager;

        public PokemonCleanupTask(PokemonManager manager) {
            this.manager = manager;
        }

        public void run() {
            // Removals are collected first and applied after the iteration, because structurally
            // changing a standard map while iterating its keySet throws
            // ConcurrentModificationException.
            Set<String> pokemonsToRemove = new HashSet<>();
            try {
                synchronized (PokemonManager.markers(manager)) {
                    for (String spawnId : PokemonManager.markers(manager).keySet()) {
                        // Each marker key is expected to have a pokemon entry; a missing one
                        // throws below, and the catch then ends the whole sweep.
                        Pokemon pokemon = PokemonManager.pokemons(manager).get(spawnId);
                        Marker marker = PokemonManager.markers(manager).get(spawnId);
                        String timeLeft = pokemon.getTimeLeft();
                        // TextUtils.isEmpty treats a null time left the same as an empty one, so
                        // both count as expired.
                        if (!Pokemon.isEnabledOnMap(pokemon.pokemonId) || TextUtils.isEmpty(timeLeft)) {
                            // Remove Pokemon
                            pokemonsToRemove.add(spawnId);
                            // Each marker gets its own post, and the runnable may run after the
                            // entry has already left both maps.
                            new Handler(Looper.getMainLooper()).post(new MarkerRemover(this, marker));
                        } else {
                            // Update marker snippet
                            new Handler(Looper.getMainLooper()).post(new MarkerSnippetUpdater(this, marker, timeLeft));
                        }
                    }

                    // Cleanup removed Pokemons from the list
                    for (String spawnId : pokemonsToRemove) {
                        PokemonManager.pokemons(manager).remove(spawnId);
                        PokemonManager.markers(manager).remove(spawnId);
                    }
                }
            } catch (Exception e) {
                // Do nothing
            }
        }
    }
