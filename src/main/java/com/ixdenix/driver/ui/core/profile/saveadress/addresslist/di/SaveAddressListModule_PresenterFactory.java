/*
 * Creates a saved address list presenter. It resolves a CompositeDisposable, Session,
 * AppEventTracker and CoreApiHelper from providers and passes them to
 * SaveAddressListModule.providePresenter. The factory does not cache, so every get asks the module
 * again. The component wraps it in DoubleCheck to keep one presenter. The static providePresenter
 * serves callers that already hold the four objects.
 */
package com.ixdenix.driver.ui.core.profile.saveadress.addresslist.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.SaveAddressListContract;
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
public final class SaveAddressListModule_PresenterFactory implements Factory<SaveAddressListContract.SaveAddressListPresenter> {
  /**
   * Module that performs the actual construction; it is stored as given, without a null check.
   */
  private final SaveAddressListModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public SaveAddressListModule_PresenterFactory(SaveAddressListModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  /**
   * Providers are read in argument order, and any exception from them ends creation before the
   * module is called.
   */
  @Override
  public SaveAddressListContract.SaveAddressListPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }

  /**
   * Does the same as calling the constructor.
   */
  public static SaveAddressListModule_PresenterFactory create(SaveAddressListModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new SaveAddressListModule_PresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  public static SaveAddressListContract.SaveAddressListPresenter providePresenter(
      SaveAddressListModule instance, CompositeDisposable compositeDisposable, Session session,
      AppEventTracker appEventTracker, CoreApiHelper coreApiHelper) {
    // A null return from the module becomes a NullPointerException here rather than a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, appEventTracker, coreApiHelper));
  }
}
