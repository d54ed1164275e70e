/*
 * Adapts IxdenixPaymentsModule to the provider interface the payments component expects. The
 * component builds it through create, and each get() delegates to the static providePresenter.
 * That static method can also be called directly with ready-made values, bypassing the providers
 * entirely.
 */
package com.ixdenix.driver.ui.core.profile.pathaopayments.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.profile.pathaopayments.IxdenixPaymentContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the payments presenter by resolving each dependency from its provider and passing them to
 * IxdenixPaymentsModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IxdenixPaymentsModule_PresenterFactory implements Factory<IxdenixPaymentContract.IxdenixPaymentsPresenter> {
  /**
   * This module instance performs the actual construction through its providePresenter and is held
   * for the factory's lifetime.
   */
  private final IxdenixPaymentsModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> helperProvider;

  private final Provider<AppEventTracker> trackerProvider;

  public IxdenixPaymentsModule_PresenterFactory(IxdenixPaymentsModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> helperProvider, Provider<AppEventTracker> trackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * The providers are read in the order disposable, session, helper, tracker, each once per call.
   * Nothing is cached here, so two get() calls give two presenters unless a DoubleCheck wrapper
   * sits in front.
   */
  @Override
  public IxdenixPaymentContract.IxdenixPaymentsPresenter get() {
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), helperProvider.get(), trackerProvider.get());
  }

  /**
   * Stores the providers without invoking them; no dependency is resolved until get().
   */
  public static IxdenixPaymentsModule_PresenterFactory create(IxdenixPaymentsModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> helperProvider, Provider<AppEventTracker> trackerProvider) {
    return new IxdenixPaymentsModule_PresenterFactory(module, disposableProvider, sessionProvider, helperProvider, trackerProvider);
  }

  /**
   * Arguments reach the module by position: disposable, session, helper, tracker. This order must
   * match IxdenixPaymentsModule.providePresenter, and the helper comes before the tracker here.
   */
  public static IxdenixPaymentContract.IxdenixPaymentsPresenter providePresenter(IxdenixPaymentsModule instance,
      CompositeDisposable disposable, Session session, CoreApiHelper helper,
      AppEventTracker tracker) {
    // A null presenter from the module raises a NullPointerException here, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, helper, tracker));
  }
}
