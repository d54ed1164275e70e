/*
 * Reports location as usable only when both the coarse and the fine location permission checks
 * pass and the system location mode setting reads 3. Below API 23 the permission checks always
 * pass. An exception during a check, or a missing mode setting, counts as not usable.
 */
package com.ixdenix.sdk.wallet.customer.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class WalletLocationUtils {

    public static boolean isLocationEnabled(Context context) {
        return hasLocationPermissions(context) && isLocationModeHighAccuracy(context);
    }

    private static boolean hasPermission(Context context, String permission) {
        try {
            // Below API 23 permissions are granted at install, so the runtime check is skipped.
            return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean hasCoarseLocationPermission(Context context) {
        return hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
    }

    private static boolean hasFineLocationPermission(Context context) {
        return hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
    }

    private static boolean hasLocationPermissions(Context context) {
        return hasCoarseLocationPermission(context) && hasFineLocationPermission(context);
    }

    private static boolean isLocationModeHighAccuracy(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // A missing setting leaves locationMode at 0 and gives false; only the value 3 gives true.
        return (locationMode != 0 && locationMode == 3);
    }
}
