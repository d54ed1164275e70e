/*
 * Builds the object graph that supplies the food earning details presenter, using Dagger's runtime
 * helpers. newBuilder returns a Builder, which needs a DriverAppComponent before build. Build
 * creates default modules and hands them with the parent to FoodEarningDetailsComponentImpl. That
 * class's initialize sets up providers that read the session, food API helper and event tracker
 * from the parent each time they are asked. It keeps the CompositeDisposable and the presenter
 * cached, so one component hands out the same presenter, holding the same disposable container, on
 * every request.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.food.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.earnings.earningdetails.food.FoodEarningDetailsContract;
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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerFoodEarningDetailsComponent {
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private FoodEarningDetailsModule foodEarningDetailsModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Mandatory dependency for the graph. Passing null fails at once with NullPointerException,
     * and a later call replaces the stored component.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * The food earning details module and the common module are always freshly constructed here,
     * since the builder exposes no setter for either. The parent is validated next, and a builder
     * without one throws IllegalStateException. Each build returns a new component whose presenter
     * cache is independent of other components.
     */
    public FoodEarningDetailsComponent build() {
      if (foodEarningDetailsModule == null) {
        this.foodEarningDetailsModule = new FoodEarningDetailsModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new FoodEarningDetailsComponentImpl(foodEarningDetailsModule, commonActivityModule, driverAppComponent);
    }
  }

  // Exposes the parent component's session as a Provider. The parent is queried on every get, and
  // a null session throws NullPointerException at this point.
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

  // Lazily forwards to the parent component for the food API helper and rejects a null value.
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

  // Lazily forwards to the parent component for the event tracker, with the same null check.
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

  private static final class FoodEarningDetailsComponentImpl implements FoodEarningDetailsComponent {
    private final FoodEarningDetailsComponentImpl foodEarningDetailsComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<FoodApiHelper> foodApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    /**
     * Memoized provider: only the first getPresenter call constructs a presenter, and this
     * component returns it again afterwards.
     */
    private Provider<FoodEarningDetailsContract.FoodEarningDetailsPresenter> presenterProvider;

    private FoodEarningDetailsComponentImpl(FoodEarningDetailsModule foodEarningDetailsModule,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponent) {

      initialize(foodEarningDetailsModule, commonActivityModuleParam, driverAppComponent);
    }

    private void initialize(final FoodEarningDetailsModule foodEarningDetailsModule,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponent) {
      // Because of DoubleCheck, the component holds a single CompositeDisposable, and that
      // instance is the one passed to the presenter.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponent);
      this.foodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponent);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponent);
      // This line has to follow the other four, because the factory stores the provider fields as
      // they are when create runs. Running it first would leave the factory with nulls, and the
      // first presenter request would fail.
      this.presenterProvider = DoubleCheck.provider(FoodEarningDetailsModule_PresenterFactory.create(foodEarningDetailsModule, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public FoodEarningDetailsContract.FoodEarningDetailsPresenter getPresenter() {
      // Dependencies from the parent are fetched for the first time on this call, so problems with
      // the session, food API helper or tracker show up here rather than in build.
      return presenterProvider.get();
    }
  }
}
