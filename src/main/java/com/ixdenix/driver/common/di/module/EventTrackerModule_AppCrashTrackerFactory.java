/*
 * Builds AppCrashTracker instances for Dagger from EventTrackerModule.appCrashTracker(), which
 * takes no arguments, so this factory needs no other providers. Each get() calls the module method
 * again, and nothing beyond the module reference is stored.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.utility.eventtracker.tracker.AppCrashTracker;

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
public final class EventTrackerModule_AppCrashTrackerFactory implements Factory<AppCrashTracker> {
  private final EventTrackerModule module;

  public EventTrackerModule_AppCrashTrackerFactory(EventTrackerModule module) {
    this.module = module;
  }

  @Override
  public AppCrashTracker get() {
    return provideAppCrashTracker(module);
  }

  public static AppCrashTracker provideAppCrashTracker(EventTrackerModule instance) {
    // A null from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.appCrashTracker());
  }

  public static EventTrackerModule_AppCrashTrackerFactory create(EventTrackerModule module) {
    return new EventTrackerModule_AppCrashTrackerFactory(module);
  }
}
