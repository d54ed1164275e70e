/*
 * Builds and holds the object graph for the book-new-slot screen. A caller gets a Builder, must
 * set the parent DriverAppComponent, and then calls build(). build() creates the default modules
 * and passes all three to the private implementation. The implementation wires its providers once,
 * in its constructor: the disposable comes from the common activity module, four services are read
 * from the parent component, and the presenter factory receives all five. The disposable and the
 * presenter are both wrapped in DoubleCheck, so one component instance builds its presenter
 * lazily, on the first getPresenter call, and then keeps returning that same presenter.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.BookNewSlotContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerBookNewSlotComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BookNewSlotModule bookNewSlotModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      // A null argument throws NullPointerException here, so the mistake surfaces at the setter
      // and not later in build().
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public BookNewSlotComponent build() {
      // The builder has no setters for either module, so both modules are always created here with
      // their no-argument constructors.
      if (bookNewSlotModule == null) {
        this.bookNewSlotModule = new BookNewSlotModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if setDriverAppComponent was never called. The parent
      // component is the only input the caller must supply.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new BookNewSlotComponentImpl(bookNewSlotModule, commonActivityModule, driverAppComponent);
    }
  }

  /**
   * Holds the providers for one component instance. Two component instances built separately share
   * no cached presenter or disposable.
   */
  private static final class BookNewSlotComponentImpl implements BookNewSlotComponent {
    private final BookNewSlotComponentImpl bookNewSlotComponentImpl = this;

    private Provider<CompositeDisposable> disposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<FoodApiHelper> foodApiHelperProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<BookNewSlotContract.BookNewSlotPresenter> bookNewSlotPresenterProvider;

    private BookNewSlotComponentImpl(BookNewSlotModule bookNewSlotModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      initialize(bookNewSlotModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final BookNewSlotModule bookNewSlotModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {

      // DoubleCheck keeps the first CompositeDisposable it creates, so every request within this
      // component gets that same instance.
      this.disposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      // These four providers are not cached. Each get() calls the parent component again, so the
      // parent decides whether the same object comes back.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.foodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // This line must run after the five dependency providers are assigned, because create stores
      // their current references. If it ran earlier, the factory would hold nulls. DoubleCheck
      // then turns the presenter into a single lazily built instance for this component.
      this.bookNewSlotPresenterProvider = DoubleCheck.provider(BookNewSlotModule_BookNewSlotPresenterFactory.create(bookNewSlotModuleParam, disposableProvider, sessionProvider, foodApiHelperProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public BookNewSlotContract.BookNewSlotPresenter getPresenter() {
      // The first call builds the presenter through the factory; later calls return the cached
      // instance. DoubleCheck locks during that first build, so concurrent first calls still
      // produce only one presenter.
      return bookNewSlotPresenterProvider.get();
    }

    /**
     * Adapts the parent component's session() accessor to a Provider. The three classes below
     * follow the same pattern for their own accessors.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // If the parent returns null, a NullPointerException is thrown here, before the value can
        // reach the presenter.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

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

    private static final class GetCoreApiHelperProvider implements Provider<CoreApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetCoreApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public CoreApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.coreApiHelper());
      }
    }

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
