/*
 * Stand-in for Firebase Crashlytics. The served library only runs with the app's own Firebase
 * project settings (google-services), which are not in the tree, and its reports go to Google's
 * servers; here reports stay in this process: the collection switch, log lines, the user id, custom keys and
 * recorded exceptions. Only the members the app calls.
 */
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled;
    private String userId = "";
    private final List<String> logs = new ArrayList<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<Throwable> recorded = new ArrayList<>();

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void log(@NonNull String message) {
        if (collectionEnabled) logs.add(message);
    }

    public synchronized void recordException(@NonNull Throwable throwable) {
        if (collectionEnabled) recorded.add(throwable);
    }

    public void setUserId(@NonNull String identifier) {
        userId = identifier;
    }

    public synchronized void setCustomKey(@NonNull String key, @NonNull String value) {
        customKeys.put(key, value);
    }
}
