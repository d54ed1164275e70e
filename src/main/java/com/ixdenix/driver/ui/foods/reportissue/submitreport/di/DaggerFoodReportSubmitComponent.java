/*
 * Builds the FoodReportIssueSubmitContract presenter from a parent DriverAppComponent. The Builder
 * collects the parent and creates the modules itself. The component implementation then links a
 * chain of providers in initialize. getPresenter pulls the presenter through
 * FoodReportSubmitModule_PresenterFactory. The presenter and its CompositeDisposable are each made
 * once per component, while Session, FoodApiHelper and AppEventTracker are read from the parent
 * when the presenter is first built.
 */
package com.ixdenix.driver.ui.foods.reportissue.submitreport.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.foods.reportissue.submitreport.FoodReportIssueSubmitContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerFoodReportSubmitComponent {
  // Starting point for the component; driverAppComponent must be set on the returned builder
  // before build, or build throws.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * This builder has no setter for it, so build always fills it with a new
     * FoodReportSubmitModule.
     */
    private FoodReportSubmitModule module;

    /**
     * Also has no setter, so the first build creates a CommonActivityModule and later builds reuse
     * it.
     */
    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Required input; a null argument throws NullPointerException here rather than later at build.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Defaults both modules, then throws IllegalStateException if driverAppComponent was never
     * set. Two calls on one builder share the module objects but return separate components, each
     * with its own presenter.
     */
    public FoodReportSubmitComponent build() {
      if (module == null) {
        this.module = new FoodReportSubmitModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new FoodReportSubmitComponentImpl(module, commonActivityModule, driverAppComponent);
    }
  }

  // Only links providers together on construction; no presenter or dependency is created until
  // getPresenter is first called.
  private static final class FoodReportSubmitComponentImpl implements FoodReportSubmitComponent {
    private final FoodReportSubmitComponentImpl foodReportSubmitComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so one CompositeDisposable serves this component for its whole life.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Not cached here: this provider and the two below ask the parent again on every get, but the
     * cached presenter means that happens only once.
     */
    private Provider<Session> sessionProvider;

    private Provider<FoodApiHelper> getFoodApiHelperProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    /**
     * Cached with DoubleCheck, so the presenter is built once and every caller shares it.
     */
    private Provider<FoodReportIssueSubmitContract.Presenter> presenterProvider;

    private FoodReportSubmitComponentImpl(FoodReportSubmitModule foodReportSubmitModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      initialize(foodReportSubmitModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FoodReportSubmitModule foodReportSubmitModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.getFoodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);
      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // Must run last, because create stores the provider references held at this moment; moved
      // earlier, it would capture null fields and fail on the first get.
      this.presenterProvider = DoubleCheck.provider(FoodReportSubmitModule_PresenterFactory.create(foodReportSubmitModuleParam, compositeDisposableProvider, sessionProvider, getFoodApiHelperProvider, getAppEventTrackerProvider));
    }

    @Override
    public FoodReportIssueSubmitContract.Presenter getPresenter() {
      // The first call builds the presenter and later calls return the same instance; concurrent
      // first calls still build it only once.
      return presenterProvider.get();
    }

    /**
     * Adapts the parent's session() to a Provider; a null result throws NullPointerException
     * instead of reaching the presenter.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

    /**
     * Same adapter for foodApiHelper(), with the same null check.
     */
    private static final class GetFoodApiHelperProvider implements Provider<FoodApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetFoodApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public FoodApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.foodApiHelper());
      }
    }

    /**
     * Same adapter for appEventTracker(), with the same null check.
     */
    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent driverAppComponent;

      GetAppEventTrackerProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AppEventTracker get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
