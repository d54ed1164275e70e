/*
 * Builds a FoodReportIssueSubmitContract presenter by resolving four providers and passing the
 * results to FoodReportSubmitModule.providePresenter. This factory caches nothing, so each get
 * calls the module again. The component gets a single instance by wrapping the factory in
 * DoubleCheck. The static providePresenter lets a caller that already holds the objects skip the
 * providers.
 */
package com.ixdenix.driver.ui.foods.reportissue.submitreport.di;

import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.foods.reportissue.submitreport.FoodReportIssueSubmitContract;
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
    "KotlinInternalInJava"
})
public final class FoodReportSubmitModule_PresenterFactory implements Factory<FoodReportIssueSubmitContract.Presenter> {
  // The module whose providePresenter does the construction; the factory only gathers its
  // arguments.
  private final FoodReportSubmitModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> apiHelperProvider;

  private final Provider<AppEventTracker> tracaProvider;

  // Only stores the providers; nothing is resolved until get is called.
  public FoodReportSubmitModule_PresenterFactory(FoodReportSubmitModule module,
      Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider,
      Provider<FoodApiHelper> apiHelperProvider, Provider<AppEventTracker> tracaProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.tracaProvider = tracaProvider;
  }

  @Override
  public FoodReportIssueSubmitContract.Presenter get() {
    // Resolves the providers in argument order, disposable first; if one throws, the providers
    // after it are not called and no presenter is made.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), apiHelperProvider.get(), tracaProvider.get());
  }

  // Equivalent to the constructor; this is the form the component's initialize uses.
  public static FoodReportSubmitModule_PresenterFactory create(FoodReportSubmitModule module,
      Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider,
      Provider<FoodApiHelper> apiHelperProvider, Provider<AppEventTracker> tracaProvider) {
    return new FoodReportSubmitModule_PresenterFactory(module, disposableProvider, sessionProvider, apiHelperProvider, tracaProvider);
  }

  // Null checks the module's result: a null presenter throws NullPointerException here rather than
  // surfacing later in a caller.
  public static FoodReportIssueSubmitContract.Presenter providePresenter(FoodReportSubmitModule instance,
      CompositeDisposable disposable, Session session, FoodApiHelper apiHelper,
      AppEventTracker traca) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, apiHelper, traca));
  }
}
