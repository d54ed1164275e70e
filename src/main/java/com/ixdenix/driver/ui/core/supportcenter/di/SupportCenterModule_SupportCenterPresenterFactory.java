/*
 * Adapts the module's providePresenter method to the Factory interface. It holds the module and
 * four providers, and each get pulls one value from every provider and passes them in order to
 * providePresenter. The factory keeps no result of its own, so any caching comes from whatever
 * wraps it, such as DoubleCheck in the component.
 */
package com.ixdenix.driver.ui.core.supportcenter.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.supportcenter.SupportCenterContract;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SupportCenterModule_SupportCenterPresenterFactory implements Factory<SupportCenterContract.SupportCenterPresenter> {
  private final SupportCenterModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public SupportCenterModule_SupportCenterPresenterFactory(SupportCenterModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public SupportCenterContract.SupportCenterPresenter get() {
    // The providers are queried left to right, once per call. Without a caching wrapper, every get
    // would build a new presenter.
    return provideSupportCenterPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  // Static entry point used by the component; it only stores its arguments and calls none of the
  // providers yet.
  public static SupportCenterModule_SupportCenterPresenterFactory create(SupportCenterModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new SupportCenterModule_SupportCenterPresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider);
  }

  public static SupportCenterContract.SupportCenterPresenter provideSupportCenterPresenter(
      SupportCenterModule instance, CompositeDisposable compositeDisposable, Session session,
      CoreApiHelper coreApiHelper, AppEventTracker appEventTracker) {
    // Throws a NullPointerException if the module's providePresenter returns null, so a null
    // presenter never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, coreApiHelper, appEventTracker));
  }
}
