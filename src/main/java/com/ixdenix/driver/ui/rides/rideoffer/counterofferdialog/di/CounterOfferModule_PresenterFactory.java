/*
 * Lets a component build the counter offer presenter from four providers plus the
 * CounterOfferModule. get() pulls a composite disposable, session, event tracker and ride API
 * helper. providePresenter then hands them to the module and fails on a null result. No instance
 * is cached here; the counter offer component adds DoubleCheck for that.
 */
package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.di;

import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.CounterOfferContract;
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
public final class CounterOfferModule_PresenterFactory implements Factory<CounterOfferContract.CounterOfferPresenter> {
  private final CounterOfferModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  public CounterOfferModule_PresenterFactory(CounterOfferModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideApiHelper> rideApiHelperProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.rideApiHelperProvider = rideApiHelperProvider;
  }

  /**
   * Every call reads all four providers afresh and calls the module again, so without an outer
   * cache each caller would get a separately provided presenter.
   */
  @Override
  public CounterOfferContract.CounterOfferPresenter get() {
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), rideApiHelperProvider.get());
  }

  /**
   * Only captures the references; no provider is touched until get().
   */
  public static CounterOfferModule_PresenterFactory create(CounterOfferModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideApiHelper> rideApiHelperProvider) {
    return new CounterOfferModule_PresenterFactory(module, disposableProvider, sessionProvider, appEventTrackerProvider, rideApiHelperProvider);
  }

  /**
   * Usable without providers when instances are at hand; a null from
   * CounterOfferModule.providePresenter becomes a NullPointerException here.
   */
  public static CounterOfferContract.CounterOfferPresenter providePresenter(CounterOfferModule instance,
      CompositeDisposable compositeDisposable, Session session, AppEventTracker appEventTracker,
      RideApiHelper rideApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, appEventTracker, rideApiHelper));
  }
}
