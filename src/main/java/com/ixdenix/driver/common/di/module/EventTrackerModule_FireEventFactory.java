/*
 * Builds the FireEvent object that the ride, food, parcel and core event service factories in this
 * package take as input. get() gathers a Context, the Session and SettingsPreference from three
 * providers, in that order, and passes them to EventTrackerModule.fireEvent via the static
 * provideFireEvent. create() and the public constructor are interchangeable ways to wire the
 * factory with those providers.
 */
package com.ixdenix.driver.common.di.module;

import android.content.Context;

import com.ixdenix.driver.common.preference.SettingsPreference;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.sdk.fireevent.FireEvent;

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
public final class EventTrackerModule_FireEventFactory implements Factory<FireEvent> {
  private final EventTrackerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<SettingsPreference> settingsPreferenceProvider;

  public EventTrackerModule_FireEventFactory(EventTrackerModule module,
      Provider<Context> contextProvider, Provider<Session> sessionProvider,
      Provider<SettingsPreference> settingsPreferenceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.settingsPreferenceProvider = settingsPreferenceProvider;
  }

  @Override
  public FireEvent get() {
    // Arguments resolve left to right, so a failing Context provider keeps the Session and
    // settings providers from being called.
    return provideFireEvent(module, contextProvider.get(), sessionProvider.get(), settingsPreferenceProvider.get());
  }

  public static EventTrackerModule_FireEventFactory create(EventTrackerModule module,
      Provider<Context> contextProvider, Provider<Session> sessionProvider,
      Provider<SettingsPreference> settingsPreferenceProvider) {
    return new EventTrackerModule_FireEventFactory(module, contextProvider, sessionProvider, settingsPreferenceProvider);
  }

  public static FireEvent provideFireEvent(EventTrackerModule instance, Context context,
      Session session, SettingsPreference settingsPreference) {
    // A null from fireEvent is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.fireEvent(context, session, settingsPreference));
  }
}
