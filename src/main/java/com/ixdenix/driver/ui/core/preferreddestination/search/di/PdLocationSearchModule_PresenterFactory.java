/*
 * Adapts PdLocationSearchModule.providePresenter to Dagger's Factory interface. It keeps the
 * module and providers for the disposable, Session, AppEventTracker and CoreApiHelper; get() pulls
 * one value from each and delegates to the static providePresenter, which calls the module and
 * refuses a null. The factory stores no result, so caching is left to whoever wraps it, as the
 * component does with DoubleCheck.
 */
package com.ixdenix.driver.ui.core.preferreddestination.search.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.preferreddestination.search.PdLocationSearchContract;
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
public final class PdLocationSearchModule_PresenterFactory implements Factory<PdLocationSearchContract.PdLocationSearchPresenter> {
  private final PdLocationSearchModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public PdLocationSearchModule_PresenterFactory(PdLocationSearchModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    // References are stored as given, without null checks; a null provider only fails when get()
    // dereferences it.
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  @Override
  public PdLocationSearchContract.PdLocationSearchPresenter get() {
    // Example: with DoubleCheck around this factory, this runs once; called directly twice, it
    // asks every provider twice and calls the module twice.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }

  /**
   * Static shortcut for the constructor, used by the component's initialize.
   */
  public static PdLocationSearchModule_PresenterFactory create(PdLocationSearchModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new PdLocationSearchModule_PresenterFactory(module, disposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  public static PdLocationSearchContract.PdLocationSearchPresenter providePresenter(PdLocationSearchModule instance,
      CompositeDisposable disposable, Session session, AppEventTracker appEventTracker,
      CoreApiHelper coreApiHelper) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, appEventTracker, coreApiHelper));
  }
}
