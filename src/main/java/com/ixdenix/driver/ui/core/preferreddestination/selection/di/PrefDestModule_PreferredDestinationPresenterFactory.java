/*
 * Turns PrefDestModule.providePresenter into a Factory for the PreferredDestinationContract
 * presenter. The constructor keeps the module and six providers: CompositeDisposable, Session,
 * CoreApiHelper, PreferredDestinationPreference, AppEventTracker and CoreEventService. get()
 * resolves each in that order and hands the values to the static providePresenter, which invokes
 * the module and rejects a null result. No presenter is remembered here, so single-instance
 * behaviour comes from the component's DoubleCheck wrapper.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.di;

import com.ixdenix.driver.common.preference.PreferredDestinationPreference;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.eventservice.CoreEventService;
import com.ixdenix.driver.ui.core.preferreddestination.selection.PreferredDestinationContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrefDestModule_PreferredDestinationPresenterFactory implements Factory<PreferredDestinationContract.PreferredDestinationPresenter> {
  /**
   * Module instance whose providePresenter method is invoked again on every get().
   */
  private final PrefDestModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<PreferredDestinationPreference> preferenceProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreEventService> coreEventServiceProvider;

  public PrefDestModule_PreferredDestinationPresenterFactory(PrefDestModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<PreferredDestinationPreference> preferenceProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreEventService> coreEventServiceProvider) {
    // Provider references are stored unchecked; a null one only fails when get() dereferences it.
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.preferenceProvider = preferenceProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreEventServiceProvider = coreEventServiceProvider;
  }

  @Override
  public PreferredDestinationContract.PreferredDestinationPresenter get() {
    // Resolution runs left to right; if, say, the Session provider throws, the API helper,
    // preference, tracker and event service are never requested and the module is not called.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), preferenceProvider.get(), appEventTrackerProvider.get(), coreEventServiceProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same seven arguments in the same order.
   */
  public static PrefDestModule_PreferredDestinationPresenterFactory create(PrefDestModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<PreferredDestinationPreference> preferenceProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreEventService> coreEventServiceProvider) {
    return new PrefDestModule_PreferredDestinationPresenterFactory(module, disposableProvider, sessionProvider, coreApiHelperProvider, preferenceProvider, appEventTrackerProvider, coreEventServiceProvider);
  }

  /**
   * Static so callers holding concrete values can bypass the providers; checkNotNullFromProvides
   * throws NullPointerException if the module returns null.
   */
  public static PreferredDestinationContract.PreferredDestinationPresenter providePresenter(PrefDestModule instance,
      CompositeDisposable disposable, Session session, CoreApiHelper coreApiHelper,
      PreferredDestinationPreference preference, AppEventTracker appEventTracker,
      CoreEventService coreEventService) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, coreApiHelper, preference, appEventTracker, coreEventService));
  }
}
