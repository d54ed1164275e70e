/*
 * Creates the subscription benefits presenter. get() resolves four dependencies from stored
 * providers and passes them to SubscriptionBenefitsModule.providePresenter. Nothing is cached
 * here, so each get() builds a new presenter; the component's DoubleCheck wrapper limits this to
 * one. The static providePresenter takes instances directly, and a null presenter from the module
 * throws NullPointerException.
 */
package com.ixdenix.driver.ui.core.subscription.benefits.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.subscription.benefits.SubscriptionBenefitsContract;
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
public final class SubscriptionBenefitsModule_BenefitsPresenterFactory implements Factory<SubscriptionBenefitsContract.SubscriptionBenefitsPresenter> {
  /**
   * The module instance whose providePresenter method builds the presenter; the component passes
   * its own.
   */
  private final SubscriptionBenefitsModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public SubscriptionBenefitsModule_BenefitsPresenterFactory(SubscriptionBenefitsModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  /**
   * Calls the module and throws NullPointerException if it returns null, so callers never receive
   * a null presenter.
   */
  public static SubscriptionBenefitsContract.SubscriptionBenefitsPresenter providePresenter(
      SubscriptionBenefitsModule instance, CompositeDisposable compositeDisposable, Session session,
      AppEventTracker appEventTracker, CoreApiHelper coreApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, appEventTracker, coreApiHelper));
  }

  /**
   * Only stores the module and the providers; nothing is resolved until get() runs.
   */
  public static SubscriptionBenefitsModule_BenefitsPresenterFactory create(
      SubscriptionBenefitsModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new SubscriptionBenefitsModule_BenefitsPresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  /**
   * Resolves the providers from left to right (disposable, session, tracker, API helper), matching
   * the module method's parameter order, then builds a new presenter.
   */
  @Override
  public SubscriptionBenefitsContract.SubscriptionBenefitsPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }
}
