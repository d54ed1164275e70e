/*
 * Turns the module's providePresenter method into a Factory that the component can wrap. The
 * constructor stores the module and four providers without checking them. Each get resolves all
 * four providers in turn and passes the values to the module, rejecting a null result. This
 * factory does no caching; single-instance behaviour comes from the DoubleCheck wrapper applied by
 * the component. The static providePresenter allows construction from concrete instances without
 * creating a factory.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.di;

import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.ParcelEarningDetailsContract;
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
public final class ParcelEarningDetailsModule_PresenterFactory implements Factory<ParcelEarningDetailsContract.ParcelEarningDetailsPresenter> {
  /**
   * Owner of the providePresenter method that actually constructs the presenter.
   */
  private final ParcelEarningDetailsModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ParcelApiHelper> parcelApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public ParcelEarningDetailsModule_PresenterFactory(ParcelEarningDetailsModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<ParcelApiHelper> parcelApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.parcelApiHelperProvider = parcelApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public ParcelEarningDetailsContract.ParcelEarningDetailsPresenter get() {
    // The argument order must match providePresenter: disposable, session, API helper, tracker.
    // Every invocation calls all four providers again.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), parcelApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  public static ParcelEarningDetailsModule_PresenterFactory create(ParcelEarningDetailsModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<ParcelApiHelper> parcelApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    // Arguments are not null-checked here, so a null provider only fails with NullPointerException
    // on the first get.
    return new ParcelEarningDetailsModule_PresenterFactory(module, disposableProvider, sessionProvider, parcelApiHelperProvider, appEventTrackerProvider);
  }

  public static ParcelEarningDetailsContract.ParcelEarningDetailsPresenter providePresenter(
      ParcelEarningDetailsModule module, CompositeDisposable disposable, Session session,
      ParcelApiHelper parcelApiHelper, AppEventTracker appEventTracker) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // handing a null presenter to callers.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(disposable, session, parcelApiHelper, appEventTracker));
  }
}
