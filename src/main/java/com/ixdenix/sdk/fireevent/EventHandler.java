/*
 * Sends a built event to one analytics backend and optionally writes the outcome to Logcat under
 * the tag FireEvent. The abstract base holds a possibly null client of type T and a flag that
 * gates both debug and error logging; each nested subclass adapts send to one SDK's logEvent call.
 * A null client produces an error log and no send, while a false sendEvents flag produces neither
 * a send nor a log.
 */
package com.ixdenix.sdk.fireevent;

import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

abstract class EventHandler<T> {
    /**
     * Null when the SDK client could not be obtained; each subclass checks it before sending.
     */
    final T logger;
    private final boolean debugLogging;

    EventHandler(@Nullable T logger, boolean debugLogging) {
        this.logger = logger;
        this.debugLogging = debugLogging;
    }

    void logDebug(String message) {
        if (debugLogging) {
            Log.d("FireEvent", message);
        }
    }

    void logError(String error) {
        if (debugLogging) {
            Log.e("FireEvent", error);
        }
    }

    /**
     * Called once per dispatched event with the fully built name and Bundle.
     */
    abstract void send(EventBuilder eventBuilder);

    static final class FireBaseEvent extends EventHandler<FirebaseAnalytics> {
        /**
         * Channel switch taken from the FireEvent builder; when false, send does nothing at all.
         */
        private final boolean sendEvents;

        FireBaseEvent(FirebaseAnalytics firebaseAnalytics, boolean sendEvents, boolean debugLogging) {
            super(firebaseAnalytics, debugLogging);
            this.sendEvents = sendEvents;
        }

        @Override
        void send(EventBuilder eventBuilder) {
            if (logger == null) {
                logError(String.format(" %s Event failed. Firebase initialization failed.", eventBuilder.getEventName()));
                return;
            }
            if (sendEvents) {
                logger.logEvent(eventBuilder.getEventName(), eventBuilder.getParams());
                // The Firebase success log passes the name through Utils.formatEventName, while
                // the Facebook handler logs the raw name.
                logDebug(String.format(" %s Event Success for FireBase. Total Param count %s, Parameters %s", Utils.formatEventName(eventBuilder.getEventName()), eventBuilder.getParams().size(), eventBuilder.getParams()));
            }
        }
    }

    static final class FaceBookEvent extends EventHandler<AppEventsLogger> {
        private final boolean sendEvents;

        FaceBookEvent(AppEventsLogger appEventsLogger, boolean sendEvents, boolean debugLogging) {
            super(appEventsLogger, debugLogging);
            this.sendEvents = sendEvents;
        }

        @Override
        void send(EventBuilder eventBuilder) {
            if (logger == null) {
                logError(String.format(" %s Event failed. FaceBook initialization failed.", eventBuilder.getEventName()));
                return;
            }
            if (sendEvents) {
                logger.logEvent(eventBuilder.getEventName(), eventBuilder.getParams());
                logDebug(String.format(" %s Event Success for FaceBook. Total Param count %s, Parameters %s", eventBuilder.getEventName(), eventBuilder.getParams().size(), eventBuilder.getParams()));
            }
        }
    }
}
