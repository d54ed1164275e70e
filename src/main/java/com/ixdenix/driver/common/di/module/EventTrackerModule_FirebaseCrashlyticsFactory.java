/*
 * Provides FirebaseCrashlytics to Dagger through EventTrackerModule.firebaseCrashlytics(), which
 * needs no arguments, so the factory holds only the module reference. get() and the static
 * provideFirebaseCrashlytics share one code path.
 */
package com.ixdenix.driver.common.di.module;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTrackerModule_FirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final EventTrackerModule module;

  public EventTrackerModule_FirebaseCrashlyticsFactory(EventTrackerModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics(module);
  }

  public static EventTrackerModule_FirebaseCrashlyticsFactory create(EventTrackerModule module) {
    return new EventTrackerModule_FirebaseCrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics(EventTrackerModule instance) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.firebaseCrashlytics());
  }
}
