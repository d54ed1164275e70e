package com.ixdenix.sdk.wallet.customer.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

/**
 * Hands a destination to the device's maps app for turn-by-turn navigation.
 */
public final class GoogleNavigationUtil {

    private GoogleNavigationUtil() {
    }

    /**
     * Starts navigation to the given point. Throws ActivityNotFoundException when no app handles
     * navigation, so callers guard the call.
     */
    public static void openNavigation(Context context, LatLng destination) {
        Uri uri = Uri.parse("google.navigation:q=" + destination.latitude + "," + destination.longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
