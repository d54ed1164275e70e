/*
 * Adapts ParcelHistoryModule.providePresenter to the Factory interface. The constructor stores the
 * module and four providers. get resolves the disposable, session, ParcelApiHelper and tracker in
 * that order, then passes them to the static proxyProvidePresenter, which calls the module and
 * refuses a null presenter. No result is cached here, so each get invokes the module again unless
 * the caller wraps this factory in DoubleCheck, as DaggerParcelHistoryComponent does.
 */
package com.ixdenix.driver.ui.core.history.parcelhistory.di;

import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.history.parcelhistory.ParcelHistoryContract;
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
public final class ParcelHistoryModule_ParcelHistoryPresenterFactory implements Factory<ParcelHistoryContract.ParcelHistoryPresenter> {
  private final ParcelHistoryModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ParcelApiHelper> parcelApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Stores its arguments without checking them. A null provider would only fail later, when get
   * dereferences it.
   */
  public ParcelHistoryModule_ParcelHistoryPresenterFactory(ParcelHistoryModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<ParcelApiHelper> parcelApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.parcelApiHelperProvider = parcelApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * Each provider is asked for a value on every call. Whether those values are shared depends on
   * each provider; for example, the component's DoubleCheck-wrapped disposable provider returns
   * one CompositeDisposable for all calls.
   */
  @Override
  public ParcelHistoryContract.ParcelHistoryPresenter get() {
    return proxyProvidePresenter(module, disposableProvider.get(), sessionProvider.get(), parcelApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * A static factory method equivalent to the public constructor. No provider is invoked until
   * get.
   */
  public static ParcelHistoryModule_ParcelHistoryPresenterFactory create(
      ParcelHistoryModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<ParcelApiHelper> parcelApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ParcelHistoryModule_ParcelHistoryPresenterFactory(module, disposableProvider, sessionProvider, parcelApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * A caller with concrete dependencies can use this directly, skipping providers. A null from
   * providePresenter makes checkNotNullFromProvides throw NullPointerException instead of passing
   * null on.
   */
  public static ParcelHistoryContract.ParcelHistoryPresenter proxyProvidePresenter(ParcelHistoryModule instance,
      CompositeDisposable disposable, Session session, ParcelApiHelper parcelApiHelper,
      AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, parcelApiHelper, appEventTracker));
  }
}
