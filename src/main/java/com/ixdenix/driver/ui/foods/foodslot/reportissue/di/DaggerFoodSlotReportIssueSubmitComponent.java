/*
 * Builds the report-issue submit presenter for food slots on top of DriverAppComponent. The
 * Builder requires the parent component, creates default FoodSlotReportIssueSubmitModule and
 * CommonActivityModule instances, and passes them to a private implementation. Its initialize sets
 * up a cached CompositeDisposable, three pass-through adapters to the parent, and a cached
 * presenter provider built from those four. Calling getPresenter is what first runs the chain.
 */
package com.ixdenix.driver.ui.foods.foodslot.reportissue.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.foods.foodslot.reportissue.FoodSlotReportIssueContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerFoodSlotReportIssueSubmitComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * No setter assigns this or commonActivityModule, so both remain null until build replaces
     * them with new default instances.
     */
    private FoodSlotReportIssueSubmitModule foodSlotReportIssueSubmitModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Required before build; checkNotNull rejects a null argument right away with a
     * NullPointerException.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * The null checks mean repeated build calls on one Builder share the module objects, yet each
     * call makes a new component with separate cached disposable and presenter. Omitting the
     * parent component makes checkBuilderRequirement throw IllegalStateException.
     */
    public FoodSlotReportIssueSubmitComponent build() {
      if (foodSlotReportIssueSubmitModule == null) {
        this.foodSlotReportIssueSubmitModule = new FoodSlotReportIssueSubmitModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new FoodSlotReportIssueSubmitComponentImpl(foodSlotReportIssueSubmitModule, commonActivityModule, driverAppComponent);
    }
  }

  /**
   * One instance equals one dependency graph: its provider fields are set once from the
   * constructor, and the two DoubleCheck providers cache per instance.
   */
  private static final class FoodSlotReportIssueSubmitComponentImpl implements FoodSlotReportIssueSubmitComponent {
    private final FoodSlotReportIssueSubmitComponentImpl foodSlotReportIssueSubmitComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> getSessionProvider;

    private Provider<FoodApiHelper> getFoodApiHelperProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    private Provider<FoodSlotReportIssueContract.FoodSlotReportIssueSubmitPresenter> getBaseReportIssueSubmitPresenterProvider;

    private FoodSlotReportIssueSubmitComponentImpl(
        FoodSlotReportIssueSubmitModule foodSlotReportIssueSubmitModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(foodSlotReportIssueSubmitModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    private void initialize(
        final FoodSlotReportIssueSubmitModule foodSlotReportIssueSubmitModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Cached per component, so the single presenter this component builds gets the one
      // CompositeDisposable it owns.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // Uncached adapters: each get calls the parent component again, so the parent decides
      // whether these objects are shared.
      this.getSessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.getFoodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);
      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // Must run after the four assignments above, because create captures those provider
      // references immediately and would otherwise store nulls. DoubleCheck turns the factory into
      // a one-time build.
      this.getBaseReportIssueSubmitPresenterProvider = DoubleCheck.provider(FoodSlotReportIssueSubmitModule_GetBaseReportIssueSubmitPresenterFactory.create(foodSlotReportIssueSubmitModuleParam, compositeDisposableProvider, getSessionProvider, getFoodApiHelperProvider, getAppEventTrackerProvider));
    }

    @Override
    public FoodSlotReportIssueContract.FoodSlotReportIssueSubmitPresenter getPresenter() {
      // The first call runs the module's providePresenter; every later call on this component
      // returns the same presenter.
      return getBaseReportIssueSubmitPresenterProvider.get();
    }

    /**
     * Wraps the parent's session() as a Provider, turning a null result into a
     * NullPointerException from checkNotNullFromComponent.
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
     * Same wrapping for foodApiHelper(), fetched anew on each get and rejected if null.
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
     * Same wrapping for appEventTracker(), with the same null check.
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
