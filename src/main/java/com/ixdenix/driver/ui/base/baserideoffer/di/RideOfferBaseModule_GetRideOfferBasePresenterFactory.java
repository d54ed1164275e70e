/*
 * Adapts RideOfferBaseModule.providePresenter to Dagger's Factory interface. The constructor only
 * stores the module and four providers, and nothing is fetched until get(). get() reads
 * disposable, session, helper and tracker in that order and forwards them to the module. Every
 * get() builds a fresh presenter; caching is left to whatever wraps this factory, such as the
 * component's DoubleCheck provider.
 */
package com.ixdenix.driver.ui.base.baserideoffer.di;

import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.baserideoffer.RideOfferBaseContract;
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
    "rawtypes"
})
public final class RideOfferBaseModule_GetRideOfferBasePresenterFactory implements Factory<RideOfferBaseContract.RideOfferBasePresenter> {
  private final RideOfferBaseModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RideApiHelper> helperProvider;

  private final Provider<AppEventTracker> trackerProvider;

  public RideOfferBaseModule_GetRideOfferBasePresenterFactory(RideOfferBaseModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<RideApiHelper> helperProvider, Provider<AppEventTracker> trackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static RideOfferBaseModule_GetRideOfferBasePresenterFactory create(
      RideOfferBaseModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<RideApiHelper> helperProvider,
      Provider<AppEventTracker> trackerProvider) {
    return new RideOfferBaseModule_GetRideOfferBasePresenterFactory(module, disposableProvider, sessionProvider, helperProvider, trackerProvider);
  }

  // Lets callers that already hold all four values skip the providers. A null presenter from the
  // module ends in NullPointerException.
  public static RideOfferBaseContract.RideOfferBasePresenter provideRideOfferBasePresenter(
      RideOfferBaseModule instance, CompositeDisposable disposable, Session session,
      RideApiHelper helper, AppEventTracker tracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, helper, tracker));
  }

  @Override
  public RideOfferBaseContract.RideOfferBasePresenter get() {
    // An exception from any provider's get() propagates before providePresenter is reached.
    return provideRideOfferBasePresenter(module, disposableProvider.get(), sessionProvider.get(), helperProvider.get(), trackerProvider.get());
  }
}
