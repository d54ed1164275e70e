/*
 * Creates payout-method presenters by taking one value from each of four providers and passing
 * them to the module's providePayoutMethodPresenter method. The constructor and create only store
 * the providers, and nothing is resolved until get runs. The static providePresenter lets a caller
 * supply ready values directly. A null return from the module is rejected with a
 * NullPointerException.
 */
package com.ixdenix.driver.ui.core.profile.payoutmethod.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.profile.payoutmethod.PayoutMethodContract;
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
public final class PayoutMethodModule_MethodPresenterFactory implements Factory<PayoutMethodContract.PayoutMethodPresenter> {
  private final PayoutMethodModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public PayoutMethodModule_MethodPresenterFactory(PayoutMethodModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  public static PayoutMethodModule_MethodPresenterFactory create(PayoutMethodModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new PayoutMethodModule_MethodPresenterFactory(module, disposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Static path that get uses, and it also works without a factory instance when the caller
   * already holds each dependency. checkNotNullFromProvides turns a null presenter into a
   * NullPointerException, so null never reaches the screen.
   */
  public static PayoutMethodContract.PayoutMethodPresenter providePresenter(
      PayoutMethodModule instance, CompositeDisposable disposable, Session session,
      CoreApiHelper coreApiHelper, AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePayoutMethodPresenter(disposable, session, coreApiHelper, appEventTracker));
  }

  /**
   * Each call reads all four providers and calls the module again. Without an outer cache such as
   * DoubleCheck, every get therefore builds a new presenter. The arguments must stay in the same
   * order as providePresenter's parameters.
   */
  @Override
  public PayoutMethodContract.PayoutMethodPresenter get() {
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }
}
