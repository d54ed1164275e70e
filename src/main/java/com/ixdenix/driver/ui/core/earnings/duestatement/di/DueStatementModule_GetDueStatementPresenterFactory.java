/*
 * Produces the due statement presenter by resolving four providers and passing the values to
 * DueStatementModule.providePresenter. Inside the component this factory sits behind DoubleCheck,
 * so its get normally runs once per component. Used on its own, every get resolves the providers
 * again and returns a fresh presenter. The static providePresenter accepts already resolved values
 * and turns a null module result into an exception.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.earnings.duestatement.DueStatementContract;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DueStatementModule_GetDueStatementPresenterFactory implements Factory<DueStatementContract.DueStatementPresenter> {
  private final DueStatementModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  // Only saves references; no provider is called until get.
  public DueStatementModule_GetDueStatementPresenterFactory(DueStatementModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public DueStatementContract.DueStatementPresenter get() {
    // Arguments are evaluated in order: disposable, session, core API helper, then tracker. If one
    // provider throws, the remaining ones are not called and no presenter is created.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  // Static shortcut for the constructor, used by the component when it wires its providers.
  public static DueStatementModule_GetDueStatementPresenterFactory create(
      DueStatementModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new DueStatementModule_GetDueStatementPresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider);
  }

  // The module's result is checked and a null presenter causes NullPointerException, so this
  // method never returns null.
  public static DueStatementContract.DueStatementPresenter providePresenter(DueStatementModule instance,
      CompositeDisposable compositeDisposable, Session session, CoreApiHelper coreApiHelper,
      AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, coreApiHelper, appEventTracker));
  }
}
