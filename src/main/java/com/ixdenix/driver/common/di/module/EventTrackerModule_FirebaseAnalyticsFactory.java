/*
 * Provides FirebaseAnalytics to Dagger by handing the Context from contextProvider to
 * EventTrackerModule.firebaseAnalytics. Each get() asks the provider and the module again without
 * caching. The result is the type that the FireBaseEventTracker factory in this package requests.
 */
package com.ixdenix.driver.common.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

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
public final class EventTrackerModule_FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final EventTrackerModule module;

  private final Provider<Context> contextProvider;

  public EventTrackerModule_FirebaseAnalyticsFactory(EventTrackerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static EventTrackerModule_FirebaseAnalyticsFactory create(EventTrackerModule module,
      Provider<Context> contextProvider) {
    return new EventTrackerModule_FirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(EventTrackerModule instance,
      Context context) {
    // Throws a NullPointerException when firebaseAnalytics returns null, so a missing instance
    // surfaces at injection time.
    return Preconditions.checkNotNullFromProvides(instance.firebaseAnalytics(context));
  }
}
