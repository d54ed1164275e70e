/*
 * Builds the badge-and-compliment presenter. The constructor keeps the module plus four dependency
 * providers. Each get resolves every provider once and delegates to the module's providePresenter
 * through proxyGetPresenter. create and proxyGetPresenter are static, so component code can build
 * the factory, or call the module directly, without an instance. A null presenter from the module
 * raises an exception, so it is never returned.
 */
package com.ixdenix.driver.ui.core.profile.badges.badgescompliments.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.BadgeComplimentContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for {@link BadgeComplimentContract.BadgeComplimentPresenter}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BadgeComplimentModule_PresenterFactory implements Factory<BadgeComplimentContract.BadgeComplimentPresenter> {
  // Module that owns providePresenter; it is final, so it stays fixed for this factory's lifetime.
  private final BadgeComplimentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public BadgeComplimentModule_PresenterFactory(BadgeComplimentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  // Resolves the disposable, session, tracker and helper, in that order, on every call. The
  // component wraps this factory in DoubleCheck, so repeated presenter requests there reuse the
  // first result.
  @Override
  public BadgeComplimentContract.BadgeComplimentPresenter get() {
    return proxyGetPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }

  // Only wraps the module and providers; no dependency is fetched until get runs.
  public static BadgeComplimentModule_PresenterFactory create(BadgeComplimentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new BadgeComplimentModule_PresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  public static BadgeComplimentContract.BadgeComplimentPresenter proxyGetPresenter(BadgeComplimentModule instance,
      CompositeDisposable compositeDisposable, Session session, AppEventTracker appEventTracker,
      CoreApiHelper coreApiHelper) {
    // checkNotNullFromProvides throws NullPointerException when providePresenter returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, appEventTracker, coreApiHelper));
  }
}
