/*
 * Answers whether this app holds particular permissions, using the context given to the
 * constructor for every check.
 */
package com.lantevio.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Class to give information about permissions
 */
public class PermissionUtils {

    private Context context;

    /**
     * The context is stored as given and used by every later check.
     */
    public PermissionUtils(Context context) {
        this.context = context;
    }

    /**
     * Below API 23 permissions are granted at install, so true is returned without a check; any
     * exception during the runtime check gives false.
     */
    private boolean hasPermission(final String permName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return ContextCompat.checkSelfPermission(context, permName)
                        == PackageManager.PERMISSION_GRANTED;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean hasCoarseLocation() {
        return hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private boolean hasFineLocation() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean hasCameraPermission() {
        return hasPermission(Manifest.permission.CAMERA);
    }

    public boolean hasStoragePermission() {
        return hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Needs both coarse and fine location; either one alone gives false.
     */
    public boolean hasLocationPermission() {
        return hasCoarseLocation() && hasFineLocation();
    }

    public boolean hasWifiStatePermission() {
        return hasPermission(Manifest.permission.ACCESS_WIFI_STATE);
    }


}
