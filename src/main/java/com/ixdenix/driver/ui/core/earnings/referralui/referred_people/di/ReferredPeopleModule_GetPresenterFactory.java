/*
 * Turns four dependency providers into a referred-people presenter by calling the module's
 * providePresenter method. The component passes providers, not values, to create. Each get
 * resolves all four in argument order and invokes the module once. This factory caches nothing
 * itself, so any reuse comes from the caller wrapping it. The static providePresenter lets code
 * that already holds the values call the module directly with the same null check.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referred_people.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.ReferredPeopleContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReferredPeopleModule_GetPresenterFactory implements Factory<ReferredPeopleContract.ReferredPeoplePresenter> {
  /**
   * Module whose providePresenter method does the actual construction; kept for every get call.
   */
  private final ReferredPeopleModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public ReferredPeopleModule_GetPresenterFactory(ReferredPeopleModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * Each call asks every provider for a value and builds a new presenter; under the component's
   * DoubleCheck wrapper this runs once per component.
   */
  @Override
  public ReferredPeopleContract.ReferredPeoplePresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ReferredPeopleModule_GetPresenterFactory create(ReferredPeopleModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ReferredPeopleModule_GetPresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers never receive a null
   * presenter.
   */
  public static ReferredPeopleContract.ReferredPeoplePresenter providePresenter(
      ReferredPeopleModule instance, CompositeDisposable compositeDisposable, Session session,
      CoreApiHelper coreApiHelper, AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, coreApiHelper, appEventTracker));
  }
}
