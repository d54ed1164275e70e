/*
 * Turns a FirebaseAnalytics instance into the app's FireBaseEventTracker for Dagger. get() first
 * resolves FirebaseAnalytics through firebaseAnalyticsProvider, the type
 * EventTrackerModule_FirebaseAnalyticsFactory also produces from a Context. It then calls the
 * module's fireBaseEventTracker method with it.
 */
package com.ixdenix.driver.common.di.module;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixdenix.driver.utility.eventtracker.tracker.FireBaseEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTrackerModule_FireBaseEventTrackerFactory implements Factory<FireBaseEventTracker> {
  private final EventTrackerModule module;

  // Resolved anew on every get(); this class keeps no copy of the analytics object.
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public EventTrackerModule_FireBaseEventTrackerFactory(EventTrackerModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FireBaseEventTracker get() {
    return provideFireBaseEventTracker(module, firebaseAnalyticsProvider.get());
  }

  public static FireBaseEventTracker provideFireBaseEventTracker(EventTrackerModule instance,
      FirebaseAnalytics firebaseAnalytics) {
    // Throws a NullPointerException if fireBaseEventTracker returns null.
    return Preconditions.checkNotNullFromProvides(instance.fireBaseEventTracker(firebaseAnalytics));
  }

  public static EventTrackerModule_FireBaseEventTrackerFactory create(EventTrackerModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new EventTrackerModule_FireBaseEventTrackerFactory(module, firebaseAnalyticsProvider);
  }
}
