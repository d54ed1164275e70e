/*
 * Supplies the subscription packages presenter by reading six dependencies from their providers
 * and passing them to the module's providePresenter method. The providers are only stored at
 * construction and are not read until get, so creating the factory does no work. Each get reads
 * every provider once and asks the module for a new presenter, with no caching of its own; caching
 * is left to whoever wraps this factory. The static providePresenter lets callers that already
 * hold the values skip the providers, and both paths reject a null result.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.SubscriptionPackagesContract;
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.IPNRequest;
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.InvoiceRequest;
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
public final class SubscriptionPackagesModule_PackagesPresenterFactory implements Factory<SubscriptionPackagesContract.SubscriptionPackagesPresenter> {
  /**
   * The module that does the real construction; it is held exactly as given and never replaced.
   */
  private final SubscriptionPackagesModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<InvoiceRequest> invoiceRequestProvider;

  private final Provider<IPNRequest> ipnRequestProvider;

  public SubscriptionPackagesModule_PackagesPresenterFactory(SubscriptionPackagesModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<InvoiceRequest> invoiceRequestProvider,
      Provider<IPNRequest> ipnRequestProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.invoiceRequestProvider = invoiceRequestProvider;
    this.ipnRequestProvider = ipnRequestProvider;
  }

  /**
   * Providers are read in the same order as providePresenter's parameters, and since all six types
   * differ, a misordered argument would not compile.
   */
  @Override
  public SubscriptionPackagesContract.SubscriptionPackagesPresenter get() {
    return providePackagesPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get(), invoiceRequestProvider.get(), ipnRequestProvider.get());
  }

  /**
   * Static equivalent of the constructor used by the component wiring; it does no null checks on
   * the module or providers, so a null one surfaces only when get is called.
   */
  public static SubscriptionPackagesModule_PackagesPresenterFactory create(
      SubscriptionPackagesModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<InvoiceRequest> invoiceRequestProvider,
      Provider<IPNRequest> ipnRequestProvider) {
    return new SubscriptionPackagesModule_PackagesPresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider, invoiceRequestProvider, ipnRequestProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive a null presenter.
   */
  public static SubscriptionPackagesContract.SubscriptionPackagesPresenter providePackagesPresenter(
      SubscriptionPackagesModule module, CompositeDisposable compositeDisposable, Session session,
      AppEventTracker appEventTracker, CoreApiHelper coreApiHelper,
      InvoiceRequest invoiceRequest, IPNRequest ipnRequest) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(compositeDisposable, session, appEventTracker, coreApiHelper, invoiceRequest, ipnRequest));
  }
}
