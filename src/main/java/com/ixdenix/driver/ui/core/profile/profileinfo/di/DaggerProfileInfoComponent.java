/*
 * Builds the object graph for the profile info screen. The builder takes the app-wide
 * DriverAppComponent, fills in default modules and creates a component whose getPresenter returns
 * one cached presenter. ProfileInfoModule_GetPresenterFactory assembles that presenter from a
 * per-component CompositeDisposable and four objects read from DriverAppComponent. Each built
 * component keeps its own caches, so state is never shared between two components through these
 * providers.
 */
package com.ixdenix.driver.ui.core.profile.profileinfo.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.DocApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.profile.profileinfo.ProfileInfoContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerProfileInfoComponent {
  /**
   * Returns a new builder on each call; driverAppComponent must be set on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until build fills it with a new module; the builder has no setter for it or for
     * commonActivityModule.
     */
    private ProfileInfoModule profileInfoModule;

    private CommonActivityModule commonActivityModule;

    /**
     * Required input: build throws IllegalStateException while this is still null.
     */
    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      // A null argument throws NullPointerException here at the call, not later in build.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Calling build twice on the same builder reuses the modules created by the first call,
     * because the null checks then pass, but returns a new component with fresh caches.
     */
    public ProfileInfoComponent build() {
      if (profileInfoModule == null) {
        this.profileInfoModule = new ProfileInfoModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // The module defaults are filled in first, so the parent component is the only requirement
      // that can fail here, with an IllegalStateException naming DriverAppComponent.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ProfileInfoComponentImpl(profileInfoModule, commonActivityModule, driverAppComponent);
    }
  }

  /**
   * Holds the providers for one component instance; all wiring is done once, from the constructor
   * through initialize.
   */
  private static final class ProfileInfoComponentImpl implements ProfileInfoComponent {
    private final ProfileInfoComponentImpl profileInfoComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so every request through this component gets the same disposable.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * This provider and the next three are not cached. Each get asks DriverAppComponent again, but
     * in practice they are only read when the cached presenter is first built.
     */
    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<DocApiHelper> docApiHelperProvider;

    private Provider<ProfileInfoContract.ProfileInfoPresenter> providePresenterProvider;

    private ProfileInfoComponentImpl(ProfileInfoModule profileInfoModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(profileInfoModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    private void initialize(final ProfileInfoModule profileInfoModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck makes the first get create the CompositeDisposable and later gets return that
      // same instance. It locks so that concurrent first calls still produce only one.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.docApiHelperProvider = new GetDocApiHelperProvider(driverAppComponentParam);
      // Must run last: create stores the provider fields as they are at this moment, so a field
      // still null would fail with NullPointerException on the first get. DoubleCheck makes the
      // presenter a single instance per component.
      this.providePresenterProvider = DoubleCheck.provider(ProfileInfoModule_GetPresenterFactory.create(profileInfoModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider, docApiHelperProvider));
    }

    /**
     * The first call builds the presenter and pulls all five dependencies; later calls return the
     * cached presenter.
     */
    @Override
    public ProfileInfoContract.ProfileInfoPresenter getPresenter() {
      return providePresenterProvider.get();
    }

    /**
     * Adapts DriverAppComponent.session() to a Provider; the parent is queried at each get, not at
     * construction.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // checkNotNullFromComponent throws NullPointerException if the parent returns null, so a
        // missing session fails when the presenter is created.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

    /**
     * Same pattern as GetSessionProvider, for appEventTracker().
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

    /**
     * Same pattern, for coreApiHelper().
     */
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

    /**
     * Same pattern, for docApiHelper().
     */
    private static final class GetDocApiHelperProvider implements Provider<DocApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetDocApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public DocApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.docApiHelper());
      }
    }
  }
}
