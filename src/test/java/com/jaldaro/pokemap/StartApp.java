/*
 * Runs the app end to end under Robolectric against local data files and prints a text summary of
 * the main screen. The app receives its configuration only through system properties, so all of
 * them are set before the scan server starts and before MapsActivity is built. The looper is
 * drained after launch and again after asking for the map, so queued callbacks, including the
 * bootstrap, have run before anything is read.
 */
package com.jaldaro.pokemap;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.jaldaro.pokemap.features.map.MapsActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.ScanServer;

/**
 * The README's start (mvn -B test -Pstart), left out of the normal test run. It does the host's
 * part: points the stand-in servers at stubs/data/, starts the scan stand-in server, grants the
 * location permission, gives the device a last known location near the sample data and launches
 * MapsActivity; then it prints what the screen shows and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The paths are resolved against the current directory, so the run must start from the
        // folder that holds stubs/data/.
        System.setProperty("pokemap.remoteconfig", new File("stubs/data/remote_config.json").getAbsolutePath());
        System.setProperty("pokemap.database", new File("stubs/data/database.json").getAbsolutePath());
        System.setProperty("pokemap.sightings", new File("stubs/data/sightings.json").getAbsolutePath());
        // Setting the port to its own value keeps any -Dpokemap.scan.port given on the command
        // line and otherwise fixes it at 8765, so the server always finds the property set.
        System.setProperty("pokemap.scan.port", System.getProperty("pokemap.scan.port", "8765"));
        HttpServer server = ScanServer.start();

        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch, so when the map is ready the app can enable my-location instead
        // of asking for permission.
        shadowOf(app).grantPermissions(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5033);
        fix.setLongitude(-0.1196);
        fix.setTime(System.currentTimeMillis());
        // Stored as the GPS provider's last known location, which the app reads when the map is
        // ready.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        // Drains queued main-thread work, including the bootstrap's callbacks, before the screen
        // is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // A one-element array lets the lambda hand the map out. getMapAsync fills it only during
        // the idle that follows.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder out = new StringBuilder("\n=== Pokemap main screen ===\n");
        // Only a dialog that is still showing is reported, so a dismissed connecting dialog counts
        // as none open.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            out.append("dialog: ").append(message == null ? "" : message.getText()).append('\n');
        } else {
            out.append("dialog: none open\n");
        }
        // Prints "null" when no toast has been shown.
        out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        for (int id : new int[] {R.id.scanButton, R.id.pokemonGoButton, R.id.settingsButton, R.id.scanProgressView, R.id.adview}) {
            View view = activity.findViewById(id);
            // Each line is labelled with the view's resource entry name, for example "scanButton:
            // shown".
            out.append(app.getResources().getResourceEntryName(id)).append(": ")
                    .append(view.getVisibility() == View.VISIBLE ? "shown" : "hidden").append('\n');
        }
        // Records where the app left the camera after the map became ready, with target and zoom.
        out.append("camera: ").append(map[0].getCameraPosition().target.latitude).append(", ")
                .append(map[0].getCameraPosition().target.longitude).append(" zoom ").append(map[0].getCameraPosition().zoom).append('\n');
        out.append("markers: ").append(map[0].getMarkers().size()).append('\n');
        for (Marker marker : map[0].getMarkers()) {
            out.append("  ").append(marker.getTitle()).append(" ").append(marker.getSnippet()).append('\n');
        }
        System.out.println(out);

        View decor = activity.getWindow().getDecorView();
        // Uses the decor view's size after layout. A width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder must already exist. try-with-resources closes the file even if
        // compress fails.
        try (FileOutputStream png = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        server.stop(0);
    }
}
