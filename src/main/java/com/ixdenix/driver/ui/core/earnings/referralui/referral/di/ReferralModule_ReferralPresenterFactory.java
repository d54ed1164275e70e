/*
 * Adapts ReferralModule's referralPresenter method to the Factory interface. The constructor
 * stores the module and four providers without calling them. get resolves each provider and hands
 * the values to the static providePresenter, which invokes the module and refuses a null result.
 * providePresenter is public and static, so it can also be called with ready-made arguments.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.earnings.referralui.referral.ReferralContract;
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
public final class ReferralModule_ReferralPresenterFactory implements Factory<ReferralContract.ReferralPresenter> {
  private final ReferralModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public ReferralModule_ReferralPresenterFactory(ReferralModule module,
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
   * Resolves the providers in parameter order on every call and builds a new presenter each time
   * unless the caller caches; the referral component does so with DoubleCheck.
   */
  @Override
  public ReferralContract.ReferralPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Same as calling the constructor; no provider is invoked until get runs.
   */
  public static ReferralModule_ReferralPresenterFactory create(ReferralModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ReferralModule_ReferralPresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider);
  }

  public static ReferralContract.ReferralPresenter providePresenter(ReferralModule instance,
      CompositeDisposable compositeDisposable, Session session, CoreApiHelper coreApiHelper,
      AppEventTracker appEventTracker) {
    // The arguments go to referralPresenter in the order disposable, session, API helper, tracker;
    // a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.referralPresenter(compositeDisposable, session, coreApiHelper, appEventTracker));
  }
}
