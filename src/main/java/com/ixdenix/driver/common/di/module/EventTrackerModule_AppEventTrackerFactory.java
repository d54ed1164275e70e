/*
 * Assembles an AppEventTracker for Dagger from three dependencies: a crash tracker, a Firebase
 * event tracker and the Session. get() pulls a value from each stored provider and hands all three
 * to the module's appEventTracker method through the static provideAppEventTracker. Generated
 * components can also call that static method directly with instances they already hold. Besides
 * the module and provider references set once in the constructor, the factory keeps no state.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.utility.eventtracker.tracker.AppCrashTracker;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;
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
public final class EventTrackerModule_AppEventTrackerFactory implements Factory<AppEventTracker> {
  private final EventTrackerModule module;

  private final Provider<AppCrashTracker> appCrashTrackerProvider;

  private final Provider<FireBaseEventTracker> fireBaseEventTrackerProvider;

  private final Provider<Session> sessionProvider;

  public EventTrackerModule_AppEventTrackerFactory(EventTrackerModule module,
      Provider<AppCrashTracker> appCrashTrackerProvider,
      Provider<FireBaseEventTracker> fireBaseEventTrackerProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.appCrashTrackerProvider = appCrashTrackerProvider;
    this.fireBaseEventTrackerProvider = fireBaseEventTrackerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AppEventTracker get() {
    // Java evaluates these arguments left to right, so the crash tracker resolves first, then the
    // Firebase tracker, then the Session. A provider that throws stops the later ones from being
    // asked.
    return provideAppEventTracker(module, appCrashTrackerProvider.get(), fireBaseEventTrackerProvider.get(), sessionProvider.get());
  }

  public static AppEventTracker provideAppEventTracker(EventTrackerModule instance,
      AppCrashTracker appCrashTracker, FireBaseEventTracker fireBaseEventTracker,
      Session session) {
    // A null returned by appEventTracker is turned into a NullPointerException rather than passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.appEventTracker(appCrashTracker, fireBaseEventTracker, session));
  }

  public static EventTrackerModule_AppEventTrackerFactory create(EventTrackerModule module,
      Provider<AppCrashTracker> appCrashTrackerProvider,
      Provider<FireBaseEventTracker> fireBaseEventTrackerProvider,
      Provider<Session> sessionProvider) {
    return new EventTrackerModule_AppEventTrackerFactory(module, appCrashTrackerProvider, fireBaseEventTrackerProvider, sessionProvider);
  }
}
