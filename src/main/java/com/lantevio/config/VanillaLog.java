package com.lantevio.config;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public final class VanillaLog {

    private static final String TAG = "LanteVio";

    private VanillaLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
