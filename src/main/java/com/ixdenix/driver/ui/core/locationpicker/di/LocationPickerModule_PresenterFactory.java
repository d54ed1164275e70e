/*
 * Creates the location picker presenter by taking one value from each of four providers and
 * passing them to LocationPickerModule.providePresenter. An instance made through create()
 * resolves its providers on every get() and keeps no result. Any single-instance behavior
 * therefore comes from the caller wrapping it, as the component does with DoubleCheck. The static
 * providePresenter can be called directly when the four values are already at hand.
 */
package com.ixdenix.driver.ui.core.locationpicker.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.locationpicker.LocationPickerContract;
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
public final class LocationPickerModule_PresenterFactory implements Factory<LocationPickerContract.LocationPickerPresenter> {
  private final LocationPickerModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> trackerProvider;

  private final Provider<CoreApiHelper> helperProvider;

  public LocationPickerModule_PresenterFactory(LocationPickerModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> trackerProvider, Provider<CoreApiHelper> helperProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public LocationPickerContract.LocationPickerPresenter get() {
    // Each call queries all four providers in this order and builds a new presenter. The
    // providers' own caching decides whether the dependencies are shared.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), trackerProvider.get(), helperProvider.get());
  }

  // Static entry point used by the component. It only stores the providers and resolves nothing
  // until get() is called.
  public static LocationPickerModule_PresenterFactory create(LocationPickerModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> trackerProvider, Provider<CoreApiHelper> helperProvider) {
    return new LocationPickerModule_PresenterFactory(module, disposableProvider, sessionProvider, trackerProvider, helperProvider);
  }

  public static LocationPickerContract.LocationPickerPresenter providePresenter(LocationPickerModule instance,
      CompositeDisposable disposable, Session session, AppEventTracker tracker,
      CoreApiHelper helper) {
    // A null return from the module method is turned into a NullPointerException here instead of
    // being handed back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, tracker, helper));
  }
}
