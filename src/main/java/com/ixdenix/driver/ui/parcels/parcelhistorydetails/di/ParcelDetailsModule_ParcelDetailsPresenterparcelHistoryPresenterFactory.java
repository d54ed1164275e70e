/*
 * Turns a ParcelDetailsModule and four dependency providers into a ParcelDetailsPresenter. The
 * component passes its providers into create. Each get then resolves one value from every provider
 * and hands them to the static providePresenter, which calls the module's own providePresenter and
 * rejects a null result. Nothing is cached here, so the component wraps this factory in
 * DoubleCheck to keep a single presenter.
 */
package com.ixdenix.driver.ui.parcels.parcelhistorydetails.di;

import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.parcels.parcelhistorydetails.ParcelDetailsContract;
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
public final class ParcelDetailsModule_ParcelDetailsPresenterparcelHistoryPresenterFactory implements Factory<ParcelDetailsContract.ParcelDetailsPresenter> {
  /**
   * The module whose providePresenter method actually constructs the presenter from the four
   * resolved values.
   */
  private final ParcelDetailsModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ParcelApiHelper> helperProvider;

  private final Provider<AppEventTracker> trackerProvider;

  public ParcelDetailsModule_ParcelDetailsPresenterparcelHistoryPresenterFactory(
      ParcelDetailsModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<ParcelApiHelper> helperProvider,
      Provider<AppEventTracker> trackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ParcelDetailsContract.ParcelDetailsPresenter get() {
    // Calls each provider once, in argument order, and builds a new presenter every time. Calling
    // get twice on this factory yields two presenters unless a caching wrapper sits in front of
    // it.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), helperProvider.get(), trackerProvider.get());
  }

  /**
   * Only stores the module and providers. No provider is resolved until get is called, so the
   * component can pass providers that have not yet produced anything.
   */
  public static ParcelDetailsModule_ParcelDetailsPresenterparcelHistoryPresenterFactory create(
      ParcelDetailsModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<ParcelApiHelper> helperProvider,
      Provider<AppEventTracker> trackerProvider) {
    return new ParcelDetailsModule_ParcelDetailsPresenterparcelHistoryPresenterFactory(module, disposableProvider, sessionProvider, helperProvider, trackerProvider);
  }

  public static ParcelDetailsContract.ParcelDetailsPresenter providePresenter(
      ParcelDetailsModule instance, CompositeDisposable disposable, Session session,
      ParcelApiHelper helper, AppEventTracker tracker) {
    // Throws NullPointerException if the module returns null, so a caller of get or of this method
    // never receives a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, helper, tracker));
  }
}
