/*
 * Static helpers that read the installed package's version code and name, open the app's store
 * page, start a feedback email and describe the device. ReviewApplication picks link prefixes from
 * the installer package name, tries the app-scheme link first and falls back to a web link if no
 * activity handles it. SendFeedback takes its address from the ServerManager resolved through IoC
 * and builds the subject from getVersion, getOSVersion and getDeviceName.
 */
package com.jaldaro.pokemap.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.jaldaro.pokemap.PokemapApp;
import com.jaldaro.pokemap.R;
import com.jaldaro.pokemap.service.ServerManager;

/**
 * App utils
 */
public class AppUtils {

    /**
     * Get App Version Code
     *
     * @param context Activity or Context
     * @return App Version Code
     */
    public static int getVersionCode(@NonNull Context context) {
        // Stays -1 when the package manager is null or the lookup throws NameNotFoundException.
        int versionCode = -1;
        PackageManager manager = context.getPackageManager();
        String packageName = context.getPackageName();
        if (manager != null) {
            try {
                versionCode = manager.getPackageInfo(packageName, 0).versionCode;
                Log.v("A_U", "Version: " + versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("A_U", "Exception Version Name: " + e.getLocalizedMessage());
            }
        }
        return versionCode;
    }

    /**
     * Open the app's page in the store it was installed from
     *
     * @param context Activity or Context
     */
    public static void ReviewApplication(Context context) {
        String installerPackageName = "";
        String pkgAppsGoogle = "market://details?id=";
        String pkgAppsApps = "http://play.google.com/store/apps/details?id=";

        // Any exception from the installer lookup ends the method without opening anything.
        try {
            installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (final Exception e) {
            e.printStackTrace();
            return;
        }

        // A null or unrecognised installer matches no branch, so the Play Store prefixes set above
        // remain; the last two branches assign those same values.
        if ("com.amazon.venezia".equals(installerPackageName)) {
            pkgAppsGoogle = "amzn://apps/android?p=";
            pkgAppsApps = "http://www.amazon.com/gp/mas/dl/android?p=";
        } else if ("com.android.vending".equals(installerPackageName)) {
            pkgAppsGoogle = "market://details?id=";
            pkgAppsApps = "http://play.google.com/store/apps/details?id=";
        } else if ("com.google.android.feedback".equals(installerPackageName)) {
            pkgAppsGoogle = "market://details?id=";
            pkgAppsApps = "http://play.google.com/store/apps/details?id=";
        }

        String packageName = context.getPackageName();

        Uri uri = Uri.parse(pkgAppsGoogle + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only reached when no app handles the store scheme; the same package is then opened
            // through the store's web address.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pkgAppsApps + packageName)));
        }
    }

    /**
     * Get App Version Name
     *
     * @return App Version Name
     */
    public static String getVersion() {
        // Returns an empty string when the app context or package manager is null or the package
        // lookup fails.
        String versionName = "";
        Context context = PokemapApp.getContext();
        if (context != null) {
            PackageManager manager = context.getPackageManager();
            String packageName = context.getPackageName();
            if (manager != null) {
                try {
                    versionName = manager.getPackageInfo(packageName, 0).versionName;
                    Log.v("A_U", "Version: " + versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("A_U", "Exception Version Name: " + e.getLocalizedMessage());
                }
            }
        }
        return versionName;
    }

    /**
     * Opens a mailto chooser addressed to the "email" entry of the dynamic config, with a subject
     * such as "Feedback (<version name> <OS release> <device name>)".
     */
    public static void SendFeedback(Context context) {
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", IoC.resolve(ServerManager.class).dynamicConfig().getString("email"), null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("Feedback (%s %s %s)", getVersion(), getOSVersion(), getDeviceName()));
        try {
            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_email)));
        } catch (Exception ex) {
            ActivityUtils.toast(context.getString(R.string.could_not_find_email_client), Toast.LENGTH_LONG);
        }
    }

    /**
     * Returns "N/A" if either build field is null. The prefix test is case-sensitive: manufacturer
     * "acme" with model "acme x1" gives "Acme x1", while model "X1" gives "Acme X1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model != null && manufacturer != null) {
            if (model.startsWith(manufacturer)) {
                return capitalizeFirst(model);
            } else {
                return capitalizeFirst(manufacturer) + " " + model;
            }
        }
        return "N/A";
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "N/A";
    }

    /**
     * Changes only the first character: "abc" becomes "Abc", an already uppercase start is
     * returned unchanged, and null or empty gives "".
     */
    private static String capitalizeFirst(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
