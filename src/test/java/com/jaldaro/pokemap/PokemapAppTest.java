/*
 * Robolectric tests of app start-up and the utility helpers: the application singleton and
 * tracker, the IoC registry, the device-name and OS-version strings, and which store link the
 * review action opens. Each test sets its own device or package state through the shadows before
 * it calls the code under test.
 */
package com.jaldaro.pokemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.crashlytics.android.Crashlytics;
import com.jaldaro.pokemap.utils.AppUtils;
import com.jaldaro.pokemap.utils.IoC;

import io.fabric.sdk.android.Fabric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class PokemapAppTest {

    @Test
    public void startSetsTheInstanceCrashReportingAndOneTracker() {
        PokemapApp app = (PokemapApp) RuntimeEnvironment.getApplication();
        assertSame(app, PokemapApp.instance());
        assertSame(app, PokemapApp.getContext());
        Fabric.with(app);
        // The Crashlytics kit is looked up only after onCreate, which this test expects to make
        // the kit available.
        app.onCreate();
        assertNotNull(Fabric.getKit(Crashlytics.class));
        // Two calls return the same object, so the app keeps a single tracker.
        assertSame(app.getDefaultTracker(), app.getDefaultTracker());
        assertEquals(1, AppUtils.getVersionCode(app));
        assertEquals("1.0", AppUtils.getVersion());
    }

    @Test
    public void iocKeepsOneInstancePerExactClass() {
        StringBuilder registered = new StringBuilder("mine");
        IoC.register(registered);
        assertSame(registered, IoC.resolve(StringBuilder.class));
        // Lookup is by exact class, so a registered StringBuilder is not found under the
        // CharSequence interface.
        assertNull(IoC.resolve(CharSequence.class));
        // Repeated lookups of the same class give the same result.
        assertSame(IoC.resolve(Object.class), IoC.resolve(Object.class));
    }

    @Test
    public void deviceNameAndOsVersionRules() {
        ShadowBuild.setManufacturer("maker");
        ShadowBuild.setModel("maker X1");
        // A model that already starts with the manufacturer is only capitalised: maker with "maker
        // X1" gives "Maker X1".
        assertEquals("Maker X1", AppUtils.getDeviceName());
        ShadowBuild.setModel("X1");
        // Otherwise the capitalised manufacturer is put in front, so maker with "X1" also gives
        // "Maker X1".
        assertEquals("Maker X1", AppUtils.getDeviceName());
        ShadowBuild.setModel(null);
        // A null model yields "N/A", and a null release does the same for the OS version below.
        assertEquals("N/A", AppUtils.getDeviceName());
        assertEquals(Build.VERSION.RELEASE, AppUtils.getOSVersion());
        ShadowBuild.setVersionRelease(null);
        assertEquals("N/A", AppUtils.getOSVersion());
    }

    @Test
    public void reviewOpensTheInstallersStoreOrElseItsWebLink() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Recording this installer for the package makes the review action try that store's own
        // scheme first.
        activity.getPackageManager().setInstallerPackageName("com.jaldaro.pokemap", "com.amazon.venezia");
        AppUtils.ReviewApplication(activity);
        assertEquals("amzn://apps/android?p=com.jaldaro.pokemap", shadowOf(activity).getNextStartedActivity().getDataString());

        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checking on, starting an intent that nothing resolves throws. The
        // store-scheme intent therefore cannot open, and the web link, which the registered
        // browser matches, is started instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        AppUtils.ReviewApplication(activity);
        assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.jaldaro.pokemap",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
