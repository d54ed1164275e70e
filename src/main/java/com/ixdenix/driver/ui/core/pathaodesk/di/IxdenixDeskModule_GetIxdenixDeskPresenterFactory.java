/*
 * Creates the IxdenixDesk presenter by taking one value from each of four providers and passing
 * them to IxdenixDeskModule.providePresenter. An instance made through create() resolves its
 * providers on every get() and stores no result. Sharing a presenter therefore depends on the
 * caller wrapping this factory, as the component does with DoubleCheck. The static
 * provideIxdenixDeskPresenter can be used directly when the four dependencies are already built.
 */
package com.ixdenix.driver.ui.core.pathaodesk.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.pathaodesk.IxdenixDeskContract;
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
public final class IxdenixDeskModule_GetIxdenixDeskPresenterFactory implements Factory<IxdenixDeskContract.IxdenixDeskPresenter> {
  private final IxdenixDeskModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> trackerProvider;

  private final Provider<CoreApiHelper> helperProvider;

  public IxdenixDeskModule_GetIxdenixDeskPresenterFactory(IxdenixDeskModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> trackerProvider, Provider<CoreApiHelper> helperProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public IxdenixDeskContract.IxdenixDeskPresenter get() {
    // Each call pulls all four dependencies afresh and builds a new presenter. Caching, if any,
    // comes from the providers themselves.
    return provideIxdenixDeskPresenter(module, disposableProvider.get(), sessionProvider.get(), trackerProvider.get(), helperProvider.get());
  }

  // Stores the providers only. Nothing is resolved until get() is called.
  public static IxdenixDeskModule_GetIxdenixDeskPresenterFactory create(IxdenixDeskModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> trackerProvider, Provider<CoreApiHelper> helperProvider) {
    return new IxdenixDeskModule_GetIxdenixDeskPresenterFactory(module, disposableProvider, sessionProvider, trackerProvider, helperProvider);
  }

  public static IxdenixDeskContract.IxdenixDeskPresenter provideIxdenixDeskPresenter(IxdenixDeskModule instance,
      CompositeDisposable disposable, Session session, AppEventTracker tracker,
      CoreApiHelper helper) {
    // A null returned by the module method surfaces as a NullPointerException here rather than as
    // a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, tracker, helper));
  }
}
