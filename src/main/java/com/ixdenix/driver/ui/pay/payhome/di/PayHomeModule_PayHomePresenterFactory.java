/*
 * Adapts PayHomeModule.providePresenter to Dagger's Factory interface, so a component can create
 * the pay home presenter on demand. The constructor only stores the module and the four providers,
 * and nothing is resolved until get is called. get pulls one value from each provider, in
 * parameter order, and passes them to the static providePresenter. That static method can also be
 * called directly when the caller already holds the four objects.
 */
package com.ixdenix.driver.ui.pay.payhome.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.pay.payhome.PayHomeContract;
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
public final class PayHomeModule_PayHomePresenterFactory implements Factory<PayHomeContract.PayHomePresenter> {
  private final PayHomeModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> trackerProvider;

  private final Provider<CoreApiHelper> helperProvider;

  public PayHomeModule_PayHomePresenterFactory(PayHomeModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> trackerProvider, Provider<CoreApiHelper> helperProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public PayHomeContract.PayHomePresenter get() {
    // Not scoped: every call asks each provider again and calls the module again. Any caching
    // therefore has to come from wrapping this factory, as the component does with DoubleCheck.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), trackerProvider.get(), helperProvider.get());
  }

  public static PayHomeModule_PayHomePresenterFactory create(PayHomeModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> trackerProvider, Provider<CoreApiHelper> helperProvider) {
    return new PayHomeModule_PayHomePresenterFactory(module, disposableProvider, sessionProvider, trackerProvider, helperProvider);
  }

  public static PayHomeContract.PayHomePresenter providePresenter(PayHomeModule instance,
      CompositeDisposable disposable, Session session, AppEventTracker tracker,
      CoreApiHelper helper) {
    // A null returned by the module's method becomes a NullPointerException here, because a
    // provides method is treated as non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, tracker, helper));
  }
}
