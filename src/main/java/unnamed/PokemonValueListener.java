/*
 * One-shot Firebase value listener that GeoScanListener creates for a single key. It maps the
 * snapshot onto a Pokemon, sets its spawn id to that key and adds it through the ScanManager's
 * PokemonManager.
 */
package unnamed;

import com.jaldaro.pokemap.features.pokemon.Pokemon;
import com.jaldaro.pokemap.features.scanner.ScanManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

    class PokemonValueListener implements ValueEventListener {

        final GeoScanListener parent;
        final String key;

        PokemonValueListener(GeoScanListener parent, String key) {
            this.parent = parent;
            this.key = key;
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            Pokemon pokemon;
            try {
                pokemon = dataSnapshot.getValue(Pokemon.class);
                // A key with no stored data makes getValue return null, so this line throws and
                // the key is reported like any other mapping failure.
                pokemon.spawnId = key;
                ScanManager.getPokemonManager(this.parent.manager).addPokemon(pokemon);
            } catch (Exception e) {
                // Failures print only the key; the entry is simply not added.
                System.err.println("Failed to parse: " + key);
            }
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    }
