/*
 * Produces the FAQ presenter by passing four resolved dependencies to the module's presenter
 * method. The component hands create four providers. Each get pulls one value from each, in
 * declaration order, and calls the module. Nothing is cached here, so a presenter is shared only
 * because the component wraps this factory in DoubleCheck. The static providePresenter offers the
 * same construction and null check to code that already holds the values.
 */
package com.ixdenix.driver.ui.core.faq.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.faq.FaqContract;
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
public final class FaqModule_PresenterFactory implements Factory<FaqContract.FaqPresenter> {
  /**
   * Module whose presenter method builds the object; reused for every get.
   */
  private final FaqModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public FaqModule_PresenterFactory(FaqModule module,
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
   * Builds a new presenter per call from freshly resolved dependencies.
   */
  @Override
  public FaqContract.FaqPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Stores the providers only; resolution is deferred to get.
   */
  public static FaqModule_PresenterFactory create(FaqModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new FaqModule_PresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Throws NullPointerException if the module's presenter method returns null.
   */
  public static FaqContract.FaqPresenter providePresenter(FaqModule instance,
      CompositeDisposable compositeDisposable, Session session, CoreApiHelper coreApiHelper,
      AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.presenter(compositeDisposable, session, coreApiHelper, appEventTracker));
  }
}
