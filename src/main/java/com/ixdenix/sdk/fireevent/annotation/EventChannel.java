/*
 * Lists the two channels, FACEBOOK and FIREBASE, that EventTracker's channel element can name.
 */
package com.ixdenix.sdk.fireevent.annotation;

public enum EventChannel {
    FACEBOOK,
    FIREBASE
}
