/*
 * Robolectric tests of the main map screen. They cover the start-up views and screen tracking, the
 * bootstrap dialog and its retry, the choice of ad network, the upgrade prompts, location
 * permission handling, and the game and settings buttons. Every test starts from fresh with CONFIG
 * unless it calls fresh with its own values. Most tests idle the looper and then inspect
 * ShadowDialog, ShadowToast or the started intents.
 */
package com.jaldaro.pokemap.features.map;

import static com.jaldaro.pokemap.TestBackend.fresh;
import static com.jaldaro.pokemap.TestBackend.grantLocation;
import static com.jaldaro.pokemap.TestBackend.idle;
import static com.jaldaro.pokemap.TestBackend.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;
import com.google.firebase.auth.FirebaseAuth;
import com.jaldaro.pokemap.PokemapApp;
import com.jaldaro.pokemap.R;
import com.jaldaro.pokemap.features.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MyLocationButtonClickListener;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    /**
     * Key-value pairs for fresh. The banner type set here is why banners carry unit-m, and
     * map_zoom 14 is the zoom the granted-location test expects.
     */
    private static final String[] CONFIG = {"ad_banner_type", "MoPub", "mopub_adunit", "unit-m",
            "admob_adunit", "unit-a", "map_zoom", "14"};

    @Before
    public void setUp() throws Exception {
        fresh("{}", CONFIG);
    }

    @After
    public void tearDown() {
        idle(); // lets ButterKnife's debounced buttons take clicks again
    }

    private static MapsActivity launch() {
        return Robolectric.buildActivity(MapsActivity.class).setup().get();
    }

    @Test
    public void opensWithItsViewsAndSendsTheScreenView() {
        MapsActivity activity = launch();

        assertNotNull(activity.mAdContainer);
        assertNotNull(activity.mAdView);
        assertNotNull(activity.mScanProgressView);
        assertNotNull(activity.mScanButton);
        assertNotNull(activity.mPokemonGoButton);
        assertNotNull(activity.mSettingsButton);
        // Looks for the screen view in the tracker's log lines, where &cd carries the screen name
        // and &t=screenview marks the hit type.
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream()
                .anyMatch(log -> log.msg.contains("&cd=MapsActivity") && log.msg.contains("&t=screenview")));
    }

    @Test
    public void bootstrapShowsConnectingThenLoadsTheBannerAndTagsTheUser() {
        grantLocation(51.5, -0.12);
        // Only create has run, so the connecting dialog is showing before start and resume let the
        // bootstrap go on.
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class).create();
        Dialog connecting = ShadowDialog.getLatestDialog();
        assertTrue(connecting.isShowing());
        assertEquals("Connecting", shadowOf(connecting).getTitle().toString());

        MapsActivity activity = controller.start().resume().visible().get();
        // Idling delivers the sign-in and fetch callbacks, which end the bootstrap.
        idle();

        assertFalse(connecting.isShowing());
        assertEquals("unit-m", activity.mAdView.getAdUnitId());
        // The map is padded at the bottom by the banner height, 50 dp converted to pixels.
        assertEquals(activity.dpToPx(50), map(activity).getPaddingBottom());
        // The tracker's user id is the anonymous user's uid, set once the bootstrap completes.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(),
                ((PokemapApp) activity.getApplication()).getDefaultTracker().get("&uid"));

        // Signed in with the config fetched: the next screen's connect() returns false and ads load at once.
        MapsActivity next = Robolectric.buildActivity(MapsActivity.class).create().get();
        // No idle is needed here, because the bootstrap is skipped and the banner loads during
        // create.
        assertEquals("unit-m", next.mAdView.getAdUnitId());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedBootstrapOffersRetryWhichConnectsAgain() {
        String served = System.getProperty("pokemap.remoteconfig");
        // Pointing the property at a file that does not exist makes the fetch fail, so the
        // bootstrap ends in an error.
        System.setProperty("pokemap.remoteconfig", served + ".missing");
        MapsActivity activity = launch();

        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // The error dialog cannot be cancelled, so its retry button is the only way on.
        assertFalse(shadowOf(error).isCancelable());
        assertEquals(activity.getString(R.string.connect_to_server_error), shadowOf(error).getMessage());
        // No ad unit is set while the bootstrap has not completed.
        assertNull(activity.mAdView.getAdUnitId());

        // Restoring the property before the click lets the retry's connect succeed.
        System.setProperty("pokemap.remoteconfig", served);
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Dialog connecting = ShadowDialog.getLatestDialog();
        assertTrue(connecting instanceof ProgressDialog);
        // The retry opened a new connecting dialog, and the idle closed it once the config
        // arrived.
        assertFalse(connecting.isShowing());
        assertEquals("unit-m", activity.mAdView.getAdUnitId());
    }

    @Test
    public void bannerTypeChoosesTheAdNetwork() throws Exception {
        fresh("{}", "ad_banner_type", "AdMob", "admob_adunit", "unit-a");
        MapsActivity admob = launch();
        idle();
        // A value of -1 means the original banner view has left the container, and a new AdView
        // now sits at index 0.
        assertEquals(-1, admob.mAdContainer.indexOfChild(admob.mAdView));
        AdView adView = (AdView) admob.mAdContainer.getChildAt(0);
        assertEquals("unit-a", adView.getAdUnitId());
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) adView.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(admob.dpToPx(50), map(admob).getPaddingBottom());

        fresh("{}", "ad_banner_type", "none");
        MapsActivity none = launch();
        // With no ad network, the banner gets no unit and the container keeps only its one child.
        assertNull(none.mAdView.getAdUnitId());
        assertEquals(1, none.mAdContainer.getChildCount());
    }

    @Test
    public void upgradePromptsFollowTheConfiguredVersions() throws Exception {
        // A required version of 2 is above the app's version code of 1, so both prompts apply and
        // the hard one is shown.
        fresh("{}", "force_upgrade_version", "2", "soft_upgrade_version", "2");
        MapsActivity hard = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(hard.getString(R.string.new_version_available_hard_upgrade_message), shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog is still showing after the update button, so a hard upgrade cannot be got
        // past.
        assertTrue(dialog.isShowing());
        assertEquals("market://details?id=com.jaldaro.pokemap",
                shadowOf(hard).getNextStartedActivity().getDataString());

        fresh("{}", "soft_upgrade_version", "2");
        MapsActivity soft = launch();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(soft.getString(R.string.new_version_available_soft_upgrade_message), shadowOf(dialog).getMessage());
        assertEquals(soft.getString(R.string.later), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // Versions of 1 equal the app's own, so no prompt opens and the latest dialog is still the
        // connecting one.
        fresh("{}", "force_upgrade_version", "1", "soft_upgrade_version", "1");
        launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void mapReadyAsksForLocationOrCentresOnTheLastFix() {
        MapsActivity denied = launch();
        // Without a grant, the map-ready step asks for location with request code 6.
        assertEquals(6, shadowOf(denied).getLastRequestedPermission().requestCode);
        assertFalse(map(denied).isMyLocationEnabled());

        // A coarse-only grant leaves my-location off; a fine grant turns it on.
        denied.onRequestPermissionsResult(6, new String[] {permission.ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertFalse(map(denied).isMyLocationEnabled());
        // grantLocation grants fine location and stores a fix, so the result that follows can
        // enable my-location.
        grantLocation(48.85, 2.29);
        denied.onRequestPermissionsResult(6, new String[] {permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(map(denied).isMyLocationEnabled());

        MapsActivity granted = launch();
        GoogleMap map = map(granted);
        assertTrue(map.isMyLocationEnabled());
        // A launch with location granted centres on the last fix, 48.85 from above, at the
        // configured zoom of 14.
        assertEquals(48.85, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(14f, map.getCameraPosition().zoom, 0f);

        // A new fix shows that the button press moves the camera, from 48.85 to 40.7.
        grantLocation(40.7, -74.0);
        ViewGroup surface = (ViewGroup) granted.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        surface.getChildAt(0).performClick();
        assertEquals(40.7, map.getCameraPosition().target.latitude, 1e-9);
        // Returning true tells the map the click has been handled, so the map skips its own
        // default camera move.
        assertTrue(new MyLocationButtonClickListener(granted).onMyLocationButtonClick());
    }

    @Test
    public void pokemonGoButtonLaunchesTheGameOrToasts() {
        MapsActivity activity = launch();
        activity.mPokemonGoButton.performClick();
        // With no launcher activity for the game's package, a toast says it could not be found.
        assertEquals(activity.getString(R.string.could_not_find_pokemon_go), ShadowToast.getTextOfLatestToast());

        ComponentName game = new ComponentName("com.nianticlabs.pokemongo", "com.nianticlabs.pokemongo.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, launcher);
        // Registering a launcher activity lets the next click start it. As in tearDown, the idle
        // lets the button take a second click.
        idle();
        activity.mPokemonGoButton.performClick();
        assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void settingsButtonOpensTheSettingsScreen() {
        MapsActivity activity = launch();
        activity.mSettingsButton.performClick();
        // Checks that the settings screen is started with startActivityForResult rather than with
        // a plain start.
        assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), SettingsActivity.class),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent());
    }
}
