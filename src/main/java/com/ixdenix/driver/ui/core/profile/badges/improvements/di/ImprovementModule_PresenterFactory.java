/*
 * Turns four providers into an improvement presenter. get() pulls one value from each provider in
 * field order and hands them, with the stored ImprovementModule, to the static providePresenter.
 * That method calls the module and rejects a null result. create is a static equivalent of the
 * constructor, and it is what the improvement component uses.
 */
package com.ixdenix.driver.ui.core.profile.badges.improvements.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.profile.badges.improvements.ImprovementContract;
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
public final class ImprovementModule_PresenterFactory implements Factory<ImprovementContract.ImprovementPresenter> {
  private final ImprovementModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> trackerProvider;

  private final Provider<CoreApiHelper> helperProvider;

  public ImprovementModule_PresenterFactory(ImprovementModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> trackerProvider, Provider<CoreApiHelper> helperProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Nothing is cached here: every get() fetches fresh dependencies and asks the module for a new
   * presenter. Single-instance behavior depends on the caller wrapping this factory, as the
   * component does with DoubleCheck.
   */
  @Override
  public ImprovementContract.ImprovementPresenter get() {
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), trackerProvider.get(), helperProvider.get());
  }

  public static ImprovementModule_PresenterFactory create(ImprovementModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> trackerProvider, Provider<CoreApiHelper> helperProvider) {
    return new ImprovementModule_PresenterFactory(module, disposableProvider, sessionProvider, trackerProvider, helperProvider);
  }

  /**
   * The argument order is disposable, session, tracker, helper, so the tracker comes before the
   * helper, unlike the payments factory. A null from the module raises a NullPointerException
   * instead of being returned.
   */
  public static ImprovementContract.ImprovementPresenter providePresenter(ImprovementModule instance,
      CompositeDisposable disposable, Session session, AppEventTracker tracker,
      CoreApiHelper helper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, tracker, helper));
  }
}
