/*
 * Builds the surge information presenter by resolving a composite disposable, a session, an event
 * tracker and a core API helper, then calling SurgeInfoModule.providePresenter. The constructor
 * and create only store references. get resolves the four providers and makes a new presenter on
 * every call, so DaggerSurgeInfoComponent wraps this factory in DoubleCheck to keep one. The
 * static providePresenter performs the module call and null check for callers holding plain
 * values.
 */
package com.ixdenix.driver.ui.core.home.surgedialog.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.home.surgedialog.SurgeInfoDialogContract;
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
public final class SurgeInfoModule_PresenterFactory implements Factory<SurgeInfoDialogContract.SurgeInfoPresenter> {
  private final SurgeInfoModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  /**
   * Stores the module and providers without querying them; resolution is deferred to get.
   */
  public SurgeInfoModule_PresenterFactory(SurgeInfoModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  @Override
  public SurgeInfoDialogContract.SurgeInfoPresenter get() {
    // The providers are queried left to right, disposable first and core helper last, then the
    // module builds the presenter; nothing is cached here.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }

  /**
   * Equivalent to the constructor; this is the form DaggerSurgeInfoComponent calls.
   */
  public static SurgeInfoModule_PresenterFactory create(SurgeInfoModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new SurgeInfoModule_PresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  /**
   * Throws NullPointerException if the module returns null. The parameter order here (disposable,
   * session, tracker, core helper) differs from the home presenter factory, so each call site must
   * follow its own signature.
   */
  public static SurgeInfoDialogContract.SurgeInfoPresenter providePresenter(SurgeInfoModule instance,
      CompositeDisposable compositeDisposable, Session session, AppEventTracker appEventTracker,
      CoreApiHelper coreApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, appEventTracker, coreApiHelper));
  }
}
