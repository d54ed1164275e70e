/*
 * Creates the cancellation presenter by resolving each dependency from its provider and passing
 * them to the module's providePresenter. The component wraps this factory in DoubleCheck, which
 * caches the result. The factory itself calls providePresenter again on every get. The static
 * proxy method serves callers that already hold concrete dependencies, and it applies the same
 * non-null check on the module's result.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.di;

import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.ParcelCancellationContract;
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
public final class ParcelCancellationModule_ParcelCancellationPresenterFactory implements Factory<ParcelCancellationContract.ParcelCancellationPresenter> {
  /**
   * The module whose providePresenter does the actual construction.
   */
  private final ParcelCancellationModule module;

  /**
   * Providers are stored rather than values, so nothing is resolved until get runs.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<ParcelApiHelper> parcelApiHelperProvider;

  public ParcelCancellationModule_ParcelCancellationPresenterFactory(ParcelCancellationModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<ParcelApiHelper> parcelApiHelperProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.parcelApiHelperProvider = parcelApiHelperProvider;
  }

  /**
   * Same as the constructor; the component uses this static entry point.
   */
  public static ParcelCancellationModule_ParcelCancellationPresenterFactory create(
      ParcelCancellationModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<ParcelApiHelper> parcelApiHelperProvider) {
    return new ParcelCancellationModule_ParcelCancellationPresenterFactory(module, disposableProvider, sessionProvider, appEventTrackerProvider, parcelApiHelperProvider);
  }

  public static ParcelCancellationContract.ParcelCancellationPresenter proxyParcelCancellationPresenter(
      ParcelCancellationModule instance, CompositeDisposable disposable, Session session,
      AppEventTracker appEventTracker, ParcelApiHelper parcelApiHelper) {
    // A null return from providePresenter throws NullPointerException rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, appEventTracker, parcelApiHelper));
  }

  @Override
  public ParcelCancellationContract.ParcelCancellationPresenter get() {
    // Providers are resolved in parameter order: disposable, session, tracker, then API helper. If
    // any of them throws, providePresenter is never reached.
    return proxyParcelCancellationPresenter(module, disposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), parcelApiHelperProvider.get());
  }
}
