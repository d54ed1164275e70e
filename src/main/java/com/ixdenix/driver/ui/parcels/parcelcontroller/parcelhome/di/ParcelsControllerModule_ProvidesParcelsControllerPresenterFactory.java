/*
 * Produces the parcel home presenter by resolving four providers and passing their values to the
 * module's providePresenter. The component caches the result through DoubleCheck, but this factory
 * calls providePresenter again on every get. The static proxy takes the dependencies directly and
 * enforces the same non-null result. The argument order here puts the API helper before the
 * tracker, the reverse of the cancellation factory.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.di;

import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.ParcelHomeContract;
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
public final class ParcelsControllerModule_ProvidesParcelsControllerPresenterFactory implements Factory<ParcelHomeContract.ParcelHomePresenter> {
  /**
   * The module that actually constructs the presenter.
   */
  private final ParcelsControllerModule module;

  /**
   * Held as providers so dependencies are resolved lazily, at get time.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ParcelApiHelper> parcelApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public ParcelsControllerModule_ProvidesParcelsControllerPresenterFactory(
      ParcelsControllerModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<ParcelApiHelper> parcelApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.parcelApiHelperProvider = parcelApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * Equivalent to the constructor; this is what the component calls.
   */
  public static ParcelsControllerModule_ProvidesParcelsControllerPresenterFactory create(
      ParcelsControllerModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<ParcelApiHelper> parcelApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ParcelsControllerModule_ProvidesParcelsControllerPresenterFactory(module, disposableProvider, sessionProvider, parcelApiHelperProvider, appEventTrackerProvider);
  }

  public static ParcelHomeContract.ParcelHomePresenter proxyProvidesParcelsControllerPresenter(
      ParcelsControllerModule instance, CompositeDisposable disposable, Session session,
      ParcelApiHelper parcelApiHelper, AppEventTracker appEventTracker) {
    // A null presenter from the module triggers NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, parcelApiHelper, appEventTracker));
  }

  @Override
  public ParcelHomeContract.ParcelHomePresenter get() {
    // Resolves disposable, session, API helper, then tracker, in that order. An exception from any
    // provider stops construction before providePresenter runs.
    return proxyProvidesParcelsControllerPresenter(module, disposableProvider.get(), sessionProvider.get(), parcelApiHelperProvider.get(), appEventTrackerProvider.get());
  }
}
