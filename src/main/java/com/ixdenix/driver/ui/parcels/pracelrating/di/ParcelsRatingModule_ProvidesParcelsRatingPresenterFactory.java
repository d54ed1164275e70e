/*
 * Produces a ParcelsRatingPresenter from a ParcelsRatingModule plus providers for its four
 * dependencies. create only records the module and providers. Each get resolves every provider
 * once and routes the values through the static providePresenter, which delegates to the module
 * and throws if the module returns null. Because get builds a new presenter on every call, any
 * single-instance behaviour depends on the caller wrapping this factory, as the rating component
 * does with DoubleCheck.
 */
package com.ixdenix.driver.ui.parcels.pracelrating.di;

import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.parcels.pracelrating.ParcelsRatingContract;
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
public final class ParcelsRatingModule_ProvidesParcelsRatingPresenterFactory implements Factory<ParcelsRatingContract.ParcelsRatingPresenter> {
  /**
   * The module instance whose providePresenter does the real construction. It is called once per
   * get.
   */
  private final ParcelsRatingModule module;

  /**
   * Supplies the CompositeDisposable handed to the presenter. In the rating component this source
   * is cached, so repeated gets would share one container.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ParcelApiHelper> helperProvider;

  private final Provider<AppEventTracker> trackerProvider;

  public ParcelsRatingModule_ProvidesParcelsRatingPresenterFactory(ParcelsRatingModule module,
                                                                   Provider<CompositeDisposable> disposableProvider,
                                                                   Provider<Session> sessionProvider,
                                                                   Provider<ParcelApiHelper> helperProvider,
                                                                   Provider<AppEventTracker> trackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ParcelsRatingContract.ParcelsRatingPresenter get() {
    // Resolves the disposable, session, helper and tracker in that order. For example, two calls
    // produce two distinct presenters, each given whatever those providers return at that moment.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), helperProvider.get(), trackerProvider.get());
  }

  /**
   * Stores its arguments without calling any provider, so construction order among the providers
   * does not matter until get runs.
   */
  public static ParcelsRatingModule_ProvidesParcelsRatingPresenterFactory create(ParcelsRatingModule module,
                                                                                 Provider<CompositeDisposable> disposableProvider,
                                                                                 Provider<Session> sessionProvider,
                                                                                 Provider<ParcelApiHelper> helperProvider,
                                                                                 Provider<AppEventTracker> trackerProvider) {
    return new ParcelsRatingModule_ProvidesParcelsRatingPresenterFactory(module, disposableProvider, sessionProvider, helperProvider, trackerProvider);
  }

  public static ParcelsRatingContract.ParcelsRatingPresenter providePresenter(
      ParcelsRatingModule instance, CompositeDisposable disposable, Session session,
      ParcelApiHelper helper, AppEventTracker tracker) {
    // A null from the module becomes a NullPointerException here, so this static path and get both
    // guarantee a non-null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, helper, tracker));
  }
}
