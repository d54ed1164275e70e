/*
 * Adapts RentalHistoryModule.providePresenter to the Factory interface. The constructor stores the
 * module and four providers. get resolves the disposable, session, RideApiHelper and tracker in
 * that order and passes them to the static proxyProvidePresenter, which invokes the module and
 * rejects a null presenter. The factory keeps no result, so each get calls the module anew unless
 * wrapped in DoubleCheck, as DaggerRentalHistoryComponent does.
 */
package com.ixdenix.driver.ui.core.history.rentalhistory.di;

import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.history.rentalhistory.RentalHistoryContract;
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
public final class RentalHistoryModule_RentalHistoryPresenterFactory implements Factory<RentalHistoryContract.RentalHistoryPresenter> {
  private final RentalHistoryModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * Despite its name, this field holds a plain Provider<Session>, and whatever it returns is
   * passed on as the session argument.
   */
  private final Provider<Session> sessionImplProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Arguments are stored unchecked. A null provider surfaces only when get calls it.
   */
  public RentalHistoryModule_RentalHistoryPresenterFactory(RentalHistoryModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionImplProvider,
      Provider<RideApiHelper> rideApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionImplProvider = sessionImplProvider;
    this.rideApiHelperProvider = rideApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * Every call asks each provider for a value. Reuse of those values depends on the providers; the
   * component's DoubleCheck-wrapped disposable provider, for instance, gives the same
   * CompositeDisposable each time.
   */
  @Override
  public RentalHistoryContract.RentalHistoryPresenter get() {
    return proxyProvidePresenter(module, disposableProvider.get(), sessionImplProvider.get(), rideApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * A static equivalent of the constructor. Providers are captured but not called here.
   */
  public static RentalHistoryModule_RentalHistoryPresenterFactory create(
      RentalHistoryModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionImplProvider, Provider<RideApiHelper> rideApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new RentalHistoryModule_RentalHistoryPresenterFactory(module, disposableProvider, sessionImplProvider, rideApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * This lets code holding concrete dependencies build a presenter without providers. A null from
   * providePresenter makes checkNotNullFromProvides throw NullPointerException rather than return
   * null.
   */
  public static RentalHistoryContract.RentalHistoryPresenter proxyProvidePresenter(RentalHistoryModule instance,
      CompositeDisposable disposable, Session session, RideApiHelper rideApiHelper,
      AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, rideApiHelper, appEventTracker));
  }
}
