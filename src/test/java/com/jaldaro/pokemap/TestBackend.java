/*
 * Shared set-up for the Robolectric tests. fresh rewrites the data files named by system
 * properties, puts the new config in force, signs out and registers new ServerManager,
 * PokemonManager and ScanManager instances, so no state leaks between tests. The other helpers
 * drive the main looper, give a location grant with a last known fix, and fetch an activity's map
 * synchronously by idling after getMapAsync.
 */
package com.jaldaro.pokemap;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaldaro.pokemap.features.pokemon.Pokemon;
import com.jaldaro.pokemap.features.pokemon.PokemonManager;
import com.jaldaro.pokemap.features.scanner.ScanManager;
import com.jaldaro.pokemap.service.ServerManager;
import com.jaldaro.pokemap.utils.IoC;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Test helper: writes the stand-in servers' data, puts the given config in force and gives each
 * test fresh shared managers, signed out, with every Pokemon shown.
 */
public final class TestBackend {

    /** Config pairs (key, value, ...) in force and served; the database holds databaseJson. */
    public static void fresh(String databaseJson, String... config) throws Exception {
        JSONObject values = new JSONObject();
        // Reads the arguments two at a time, so ("map_zoom", "14") becomes {"map_zoom":"14"}. An
        // odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < config.length; i += 2) {
            values.put(config[i], config[i + 1]);
        }
        System.setProperty("pokemap.remoteconfig", write("config", values.toString()));
        System.setProperty("pokemap.database", write("database", databaseJson));
        // The properties are set first because this fetch reads the config file they name.
        FirebaseRemoteConfig.getInstance().fetch();
        FirebaseRemoteConfig.getInstance().activateFetched();
        // Signing out makes the next connect begin with an anonymous sign-in.
        FirebaseAuth.getInstance().signOut();
        // New instances replace earlier registrations, so cached definitions and the
        // fetched-config flag from earlier tests do not carry over.
        IoC.register(new ServerManager());
        IoC.register(new PokemonManager());
        IoC.register(new ScanManager());
        // commit writes synchronously, unlike apply, so the cleared preferences hold before the
        // test goes on.
        Pokemon.preferences.edit().clear().commit();
        idle();
    }

    public static String write(String name, String content) throws Exception {
        File file = File.createTempFile(name, ".json");
        // The files are removed when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the 10 s limit. The loop returns quietly if the condition never
        // holds, so the caller has to assert it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    public static void grantLocation(double latitude, double longitude) {
        // Grants only the fine permission, which MapsActivityTest shows is what turns my-location
        // on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    public static GoogleMap map(FragmentActivity activity) {
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // getMapAsync delivers on the main looper, so this idle is what fills map[0]. It stays
        // null if no map becomes ready.
        idle();
        return map[0];
    }
}
