/*
 * Creates the home screen presenter by pulling one value from each of seven providers and passing
 * them to HomeFragmentModule.providePresenter. The factory stores only the module and provider
 * references; all work happens in get, which the component wraps in DoubleCheck so it runs once
 * per component. The static create mirrors the constructor, and the static proxy builds the
 * presenter directly from values already in hand, adding a null check on the result.
 */
package com.ixdenix.driver.ui.core.home.homefragment.di;

import com.ixdenix.driver.common.preference.PreferredDestinationPreference;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.home.homefragment.HomeFragmentContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;
import com.ixdenix.driver.utility.scheduler.ScheduleProvider;
import com.ixdenix.driver.utility.surgeutil.SurgeWebViewUtils;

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
public final class HomeFragmentModule_HomeFragmentPresenterFactory implements Factory<HomeFragmentContract.HomeFragmentPresenter> {
  /**
   * Caller-supplied module whose providePresenter performs the construction; this factory only
   * collects arguments for it.
   */
  private final HomeFragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<PreferredDestinationPreference> preferredDestinationProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<ScheduleProvider> scheduleProviderProvider;

  private final Provider<SurgeWebViewUtils> surgeWebViewUtilsProvider;

  /**
   * Stores the seven providers without calling any, so no dependency is created until get.
   */
  public HomeFragmentModule_HomeFragmentPresenterFactory(HomeFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<PreferredDestinationPreference> preferredDestinationProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<ScheduleProvider> scheduleProviderProvider,
      Provider<SurgeWebViewUtils> surgeWebViewUtilsProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.preferredDestinationProvider = preferredDestinationProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.scheduleProviderProvider = scheduleProviderProvider;
    this.surgeWebViewUtilsProvider = surgeWebViewUtilsProvider;
  }

  @Override
  public HomeFragmentContract.HomeFragmentPresenter get() {
    // Resolves providers left to right in the exact parameter order of providePresenter; a swap of
    // two same-shaped arguments here would pass the wrong value without a type error only if their
    // types matched, which none here do. Each get repeats the lookups and calls providePresenter
    // again.
    return proxyHomeFragmentPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), preferredDestinationProvider.get(), appEventTrackerProvider.get(), scheduleProviderProvider.get(), surgeWebViewUtilsProvider.get());
  }

  /**
   * Plain constructor call with no caching; the component adds DoubleCheck around the result to
   * get one presenter per component.
   */
  public static HomeFragmentModule_HomeFragmentPresenterFactory create(HomeFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<PreferredDestinationPreference> preferredDestinationProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<ScheduleProvider> scheduleProviderProvider,
      Provider<SurgeWebViewUtils> surgeWebViewUtilsProvider) {
    return new HomeFragmentModule_HomeFragmentPresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, preferredDestinationProvider, appEventTrackerProvider, scheduleProviderProvider, surgeWebViewUtilsProvider);
  }

  /**
   * Usable without a factory instance, for example to build a presenter from values already in
   * hand.
   */
  public static HomeFragmentContract.HomeFragmentPresenter proxyHomeFragmentPresenter(
      HomeFragmentModule instance, CompositeDisposable compositeDisposable, Session session,
      CoreApiHelper coreApiHelper,
      PreferredDestinationPreference preferredDestinationPreference,
      AppEventTracker appEventTracker, ScheduleProvider scheduleProvider,
      SurgeWebViewUtils surgeWebViewUtils) {
    // Throws NullPointerException if providePresenter returns null, so the component never stores
    // a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, coreApiHelper, preferredDestinationPreference, appEventTracker, scheduleProvider, surgeWebViewUtils));
  }
}
