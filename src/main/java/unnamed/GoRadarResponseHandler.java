/*
 * Handles the JSON response of a scan HTTP request: only an object body is used, its "pokemons"
 * array being converted with the ScanManager's Gson into GoRadarPokemon values and passed to the
 * PokemonManager. Array bodies, string bodies and failures are only logged.
 */
package unnamed;

import android.util.Log;

import com.jaldaro.pokemap.features.scanner.ScanManager;
import com.jaldaro.pokemap.service.GoRadar.GoRadarPokemon;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

    public class GoRadarResponseHandler extends JsonHttpResponseHandler {

        final ScanManager manager;

        public GoRadarResponseHandler(ScanManager manager) {
            this.manager = manager;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            Log.i("Scan", "Success - got object");
            try {
                // A missing or non-array "pokemons" key throws a JSONException that the catch
                // below absorbs, so nothing is added.
                JSONArray pokemonsArray = response.getJSONArray("pokemons");
                GoRadarPokemon[] pokemons = ScanManager.getGson(this.manager).fromJson(pokemonsArray.toString(), GoRadarPokemon[].class);
                // An empty array skips the manager call entirely.
                if (pokemons != null && pokemons.length > 0) {
                    ScanManager.getPokemonManager(this.manager).addPokemons(pokemons);
                }
            } catch (Exception e) {
                // Any parse failure is printed and otherwise ignored; no error reaches the caller.
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
            Log.i("Scan", "Success - got array");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Log.i("Scan", "Success - got string");
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            Log.e("Scan", "Failure");
        }
    }
