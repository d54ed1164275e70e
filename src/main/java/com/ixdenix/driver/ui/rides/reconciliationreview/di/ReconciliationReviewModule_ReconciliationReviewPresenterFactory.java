/*
 * Creates the reconciliation review presenter by pulling five dependencies from their providers
 * and passing them to ReconciliationReviewModule.providePresenter. Because it stores providers
 * rather than values, nothing is resolved until get() is called. It keeps no cache: each get()
 * asks every provider again and calls the module again. Single-instance behaviour comes only from
 * the DoubleCheck wrapper the component puts around it.
 */
package com.ixdenix.driver.ui.rides.reconciliationreview.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.reconciliationreview.ReconciliationReviewContract;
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
public final class ReconciliationReviewModule_ReconciliationReviewPresenterFactory implements Factory<ReconciliationReviewContract.ReconciliationReviewPresenter> {
  /**
   * Module instance whose providePresenter builds each presenter.
   */
  private final ReconciliationReviewModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public ReconciliationReviewModule_ReconciliationReviewPresenterFactory(
      ReconciliationReviewModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideApiHelper> rideApiHelperProvider, Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.rideApiHelperProvider = rideApiHelperProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  /**
   * Static counterpart to the constructor that the component calls while assembling its provider
   * graph; it adds no checks of its own.
   */
  public static ReconciliationReviewModule_ReconciliationReviewPresenterFactory create(
      ReconciliationReviewModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideApiHelper> rideApiHelperProvider, Provider<CoreApiHelper> coreApiHelperProvider) {
    return new ReconciliationReviewModule_ReconciliationReviewPresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, rideApiHelperProvider, coreApiHelperProvider);
  }

  /**
   * Lets callers pass ready instances instead of providers. The arguments are forwarded by
   * position, so their order must match providePresenter's parameters. A null result from the
   * module raises a NullPointerException.
   */
  public static ReconciliationReviewContract.ReconciliationReviewPresenter reconciliationReviewPresenter(ReconciliationReviewModule instance,
      CompositeDisposable compositeDisposable, Session session, AppEventTracker appEventTracker,
      RideApiHelper rideApiHelper, CoreApiHelper coreApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, appEventTracker, rideApiHelper, coreApiHelper));
  }

  @Override
  public ReconciliationReviewContract.ReconciliationReviewPresenter get() {
    // Dependencies are fetched left to right on every call, so a provider that builds a new object
    // each time gives each presenter fresh instances.
    return reconciliationReviewPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), rideApiHelperProvider.get(), coreApiHelperProvider.get());
  }
}
