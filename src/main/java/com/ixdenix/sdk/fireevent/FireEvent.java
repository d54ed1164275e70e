/*
 * Entry point that turns an annotated tracking interface into a working implementation backed by
 * Facebook and Firebase analytics clients. The Builder captures the Context, channel switches, the
 * error policy and an optional global-parameter source, then creates both SDK clients once. create
 * returns a dynamic proxy; each interface call looks up or builds an EventMethodService for that
 * Method, builds the event from the call's arguments plus current global parameters, and
 * dispatches it to the method's channels. Built services are cached per Method and shared across
 * calls and threads.
 */
package com.ixdenix.sdk.fireevent;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class FireEvent {

    /**
     * Queried on every event call, so the returned parameters reflect state at the moment of that
     * call.
     */
    public interface GlobalParameterSetter {
        HashMap<String, Object> getParameters();
    }

    /**
     * Concurrent map because proxy calls may arrive from any thread; entries are only ever added.
     */
    private final ConcurrentHashMap<Method, EventMethodService> serviceCache = new ConcurrentHashMap<>();

    final AppEventsLogger facebookLogger;
    final FirebaseAnalytics firebaseAnalytics;
    private GlobalParameterSetter globalParameterSetter;
    final boolean firebaseEnabled;
    final boolean facebookEnabled;
    /**
     * Decides both whether failures propagate from proxy calls and whether channel handlers write
     * Logcat messages.
     */
    final boolean throwOnError;

    public static final class Builder {
        /**
         * Defaults: both channels on and failures swallowed.
         */
        private boolean firebaseEnabled = true;
        private boolean facebookEnabled = true;
        private boolean throwOnError = false;
        private Context context;
        private GlobalParameterSetter globalParameterSetter;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setGlobalParameterSetter(GlobalParameterSetter globalParameterSetter) {
            this.globalParameterSetter = globalParameterSetter;
            return this;
        }

        /**
         * Both SDK clients are obtained here, once, from the given Context and shared by every
         * proxy this instance creates.
         */
        @SuppressLint("MissingPermission")
        public FireEvent build() {
            if (context == null) {
                throw new IllegalStateException("Context is required");
            }

            return new FireEvent(
                    AppEventsLogger.newLogger(context),
                    FirebaseAnalytics.getInstance(context),
                    globalParameterSetter,
                    firebaseEnabled,
                    facebookEnabled,
                    throwOnError
            );
        }

        public Builder setFacebookEnabled(boolean facebookEnabled) {
            this.facebookEnabled = facebookEnabled;
            return this;
        }

        public Builder setFirebaseEnabled(boolean firebaseEnabled) {
            this.firebaseEnabled = firebaseEnabled;
            return this;
        }

        public Builder setThrowOnError(boolean throwOnError) {
            this.throwOnError = throwOnError;
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        Utils.validateServiceInterface(service);
        // Interface calls go to invokeMethod and return null; Object methods use identity
        // semantics.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? invokeObjectMethod(proxy, method, args)
                        : invokeMethod(proxy, method, args));
    }

    /**
     * Proxy routes only equals, hashCode and toString from Object to the handler, so the default
     * branch serves toString, giving the proxy class name and identity hash in hex.
     */
    private Object invokeObjectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return proxy.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
        }
    }


    /**
     * Returns null after every call. Any exception from building or dispatch reaches the caller
     * only when throwOnError is set; runtime exceptions pass through the proxy unchanged, while
     * undeclared checked ones arrive wrapped in UndeclaredThrowableException.
     */
    private Object invokeMethod(Object invoke, Method method, Object[] args) throws Exception {
        try {
            // Validation happens on a method's first call, not in create, so a bad annotation
            // surfaces when that method is first used; a failed build is never cached and is
            // retried on each call.
            EventMethodService eventMethodService = getCachedService(method);
            if (eventMethodService == null) {
                eventMethodService = new EventMethodService.Builder(this, method).build();
                serviceCache.put(method, eventMethodService);
            }

            // Without a setter the global parameters are null, which buildEvent skips.
            if (globalParameterSetter == null) {
                new EventSender(eventMethodService, args, null).dispatch();
            } else {
                new EventSender(eventMethodService, args, globalParameterSetter.getParameters()).dispatch();
            }
        } catch (Exception e) {
            if (this.throwOnError) {
                throw e;
            }
        }
        return null;
    }

    private EventMethodService getCachedService(Method method) {
        return serviceCache.get(method);
    }

    /**
     * Private so instances come only from Builder, which supplies both clients.
     */
    private FireEvent(AppEventsLogger facebookLogger, FirebaseAnalytics firebaseAnalytics, GlobalParameterSetter globalParameterSetter, boolean firebaseEnabled, boolean facebookEnabled, boolean throwOnError) {
        this.facebookLogger = facebookLogger;
        this.firebaseAnalytics = firebaseAnalytics;
        this.firebaseEnabled = firebaseEnabled;
        this.facebookEnabled = facebookEnabled;
        this.throwOnError = throwOnError;
        this.globalParameterSetter = globalParameterSetter;
    }
}
