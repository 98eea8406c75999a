/*
 * Runs start-up against the backend. connect signs in anonymously if needed, then fetches the
 * remote config, and reports the outcome through the Listener set beforehand. The sign-in and
 * fetch results come back through separate listener classes that call the static entry points at
 * the bottom. A bootstrap flag travels with each fetch, so a plain refresh never reports to the
 * Listener. The class also caches the definitions map once it has been read.
 */
package com.jaldaro.pokemap.service;

import com.firebase.geofire.GeoFire;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaldaro.pokemap.R;
import com.jaldaro.pokemap.service.PokemonDef.PokemonDefinition;

import java.util.Map;

import unnamed.ConfigFetchCompleteListener;
import unnamed.DefinitionsValueListener;
import unnamed.SignInCompleteListener;

/**
 * Connection to the backend: anonymous sign-in, the remote config and the database nodes that the
 * scans read.
 */
public class ServerManager {
    private final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    private final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    private final DatabaseReference database = FirebaseDatabase.getInstance().getReference();
    /**
     * A single GeoFire index over the locations node, built once and shared by every caller of
     * getPointsOfInterestGeofireRef.
     */
    private final GeoFire pointsOfInterestGeofire = new GeoFire(database.child("pointsOfInterestLocations"));

    /**
     * Must be set before connect, which calls it without a null check.
     */
    private Listener listener;
    /**
     * Becomes true only after a successful fetch has been activated. Nothing sets it back to
     * false, so a later failed refresh leaves it true.
     */
    private boolean configFetched;
    private Map<String, PokemonDefinition> pokemonNameToDefinitionMap;

    public ServerManager() {
        // The defaults are in force from construction, so reads made before any fetch still return
        // values.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns false and does nothing more once signed in with the config fetched. Otherwise it
     * signs in if needed, then fetches the config, telling the listener how the bootstrap ends,
     * and returns true.
     */
    public boolean connect() {
        if (firebaseAuth.getCurrentUser() != null && configFetched) {
            return false;
        }
        listener.onBootstrapStarted();
        if (firebaseAuth.getCurrentUser() == null) {
            // On success, onSignedIn starts the bootstrap fetch. On failure, it ends the bootstrap
            // with an error.
            firebaseAuth.signInAnonymously().addOnCompleteListener(new SignInCompleteListener(this));
        } else {
            fetchConfig(true);
        }
        return true;
    }

    public void refreshConfig() {
        fetchConfig(false);
    }

    private void fetchConfig(boolean bootstrap) {
        remoteConfig.fetch().addOnCompleteListener(new ConfigFetchCompleteListener(this, bootstrap));
    }

    private void onSignedIn(boolean success) {
        if (success) {
            fetchConfig(true);
        } else {
            listener.onBootstrapError();
        }
    }

    private void onConfigFetched(boolean success, boolean bootstrap) {
        if (success) {
            // Fetched values take effect only once activated. A failed fetch leaves the previous
            // values in force.
            remoteConfig.activateFetched();
            configFetched = true;
        }
        // A refresh, where bootstrap is false, stops here whether or not the fetch succeeded.
        if (!bootstrap) {
            return;
        }
        if (success) {
            listener.onBootstrapComplete();
        } else {
            listener.onBootstrapError();
        }
    }

    public FirebaseRemoteConfig dynamicConfig() {
        return remoteConfig;
    }

    /**
     * Reads the definitions once, then hands the kept map, keyed by upper-case name.
     */
    public void getPokemonNameToDefinitionMap(PokemonDefinitionsCompletedCallback callback) {
        // A cached map is handed over synchronously, so the callback may run before this method
        // returns.
        if (pokemonNameToDefinitionMap != null) {
            callback.completed(pokemonNameToDefinitionMap);
        } else {
            // The listener stores the map it builds through setPokemonNameToDefinitionMap, and
            // only then calls back.
            database.child("definitions").addListenerForSingleValueEvent(new DefinitionsValueListener(this, callback));
        }
    }

    public DatabaseReference getPointsOfInterestRef() {
        return database.child("pointsOfInterest");
    }

    public GeoFire getPointsOfInterestGeofireRef() {
        return pointsOfInterestGeofire;
    }

    public interface Listener {
        void onBootstrapStarted();

        void onBootstrapComplete();

        void onBootstrapError();
    }

    public interface PokemonDefinitionsCompletedCallback {
        void completed(Map<String, PokemonDefinition> definitions);
    }

    // Entry points for the listener classes outside this package
    public static void callOnSignedIn(ServerManager manager, boolean success) {
        manager.onSignedIn(success);
    }

    public static void callOnConfigFetched(ServerManager manager, boolean success, boolean bootstrap) {
        manager.onConfigFetched(success, bootstrap);
    }

    /**
     * Replaces the cache, so every later getPokemonNameToDefinitionMap call hands over this same
     * map.
     */
    public static void setPokemonNameToDefinitionMap(ServerManager manager, Map<String, PokemonDefinition> definitions) {
        manager.pokemonNameToDefinitionMap = definitions;
    }
}
