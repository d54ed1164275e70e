/*
 * Adapts RouteDrawModule.providePresenter to Dagger's Factory interface, so a component can build
 * the route-drawing presenter from four providers. get pulls one value from each provider, in the
 * order disposable, session, API helper, event tracker. It passes these with the module to the
 * static providePresenter, which rejects a null result. The factory caches nothing itself, so
 * whether the presenter is shared is up to the caller wrapping it.
 */
package com.ixdenix.driver.ui.base.routefragment.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.routefragment.RouteDrawContract;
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
public final class RouteDrawModule_RouteDrawPresenterFactory implements Factory<RouteDrawContract.RouteDrawPresenter> {
  private final RouteDrawModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> mEventTrackerProvider;

  public RouteDrawModule_RouteDrawPresenterFactory(RouteDrawModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> mEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.mEventTrackerProvider = mEventTrackerProvider;
  }

  /**
   * Each call invokes every provider and the module again, so without an outer DoubleCheck, two
   * calls would yield two distinct presenters.
   */
  @Override
  public RouteDrawContract.RouteDrawPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), mEventTrackerProvider.get());
  }

  /**
   * Static counterpart to the constructor; it only stores the providers and calls none of them
   * yet.
   */
  public static RouteDrawModule_RouteDrawPresenterFactory create(RouteDrawModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> mEventTrackerProvider) {
    return new RouteDrawModule_RouteDrawPresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, mEventTrackerProvider);
  }

  public static RouteDrawContract.RouteDrawPresenter providePresenter(RouteDrawModule instance,
      CompositeDisposable compositeDisposable, Session session, CoreApiHelper coreApiHelper,
      AppEventTracker mEventTracker) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, coreApiHelper, mEventTracker));
  }
}
