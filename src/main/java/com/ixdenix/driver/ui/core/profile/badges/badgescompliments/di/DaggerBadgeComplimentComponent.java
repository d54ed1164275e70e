/*
 * Wires the object graph for the badge-and-compliment screen. Builder collects the app component,
 * creates default modules and constructs BadgeComplimentComponentImpl. Its initialize builds a
 * cached disposable provider, three forwarding providers that read the session, event tracker and
 * core API helper from DriverAppComponent, and a memoized presenter provider on top of them. With
 * DoubleCheck on both the disposable and the presenter, one component instance yields one
 * presenter built with one disposable. setDriverAppComponent must be called before build.
 */
package com.ixdenix.driver.ui.core.profile.badges.badgescompliments.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.BadgeComplimentContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBadgeComplimentComponent {

	  
	  @SuppressWarnings("deprecation")
	  private static final class BadgeComplimentComponentImpl implements BadgeComplimentComponent {
	    private Provider getSessionProvider;

	    private Provider getAppEventTrackerProvider;

	    private Provider coreApiHelperProvider;

	    /**
	     * Memoized presenter provider; it is raw-typed, hence the cast in getPresenter.
	     */
	    private Provider providePresenterProvider;
	    /**
	     * DoubleCheck-wrapped, so at most one CompositeDisposable is successfully created per
	     * component instance.
	     */
	    private Provider getCompositeDisposableProvider;

	    private final BadgeComplimentComponentImpl badgeComplimentComponentImpl = this;

	    private BadgeComplimentComponentImpl(BadgeComplimentModule badgeComplimentModuleParam,
	        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponent) {
	      initialize(badgeComplimentModuleParam, commonActivityModuleParam, driverAppComponent);
	    }

	    @SuppressWarnings("unchecked")
	    private void initialize(final BadgeComplimentModule badgeComplimentModuleParam,
	        final CommonActivityModule commonActivityModuleParam,
	        final DriverAppComponent driverAppComponent) {
	      this.getCompositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
	      this.getSessionProvider = new GetSessionProvider(driverAppComponent);
	      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponent);
	      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponent);
	      // Only the first request runs the factory's get; every later request returns that cached
	      // presenter.
	      this.providePresenterProvider = DoubleCheck.provider(BadgeComplimentModule_PresenterFactory.create(badgeComplimentModuleParam, getCompositeDisposableProvider, getSessionProvider, getAppEventTrackerProvider, coreApiHelperProvider));
	    }

	    @Override
	    public BadgeComplimentContract.BadgeComplimentPresenter getPresenter() {
	      // The first call builds the presenter and resolves all four dependencies; a null from
	      // the app component or from the module is thrown here.
	      return (BadgeComplimentContract.BadgeComplimentPresenter) providePresenterProvider.get();
	    }

	    /**
	     * Forwards each get to DriverAppComponent.getSession without caching, and throws rather
	     * than return a null session.
	     */
	    private static final class GetSessionProvider implements Provider<Session> {
	      private final DriverAppComponent driverAppComponent;

	      GetSessionProvider(DriverAppComponent driverAppComponent) {
	        this.driverAppComponent = driverAppComponent;
	      }

	      @Override
	      public Session get() {
	        return Preconditions.checkNotNullFromComponent(driverAppComponent.getSession());
	      }
	    }

	    /**
	     * Same forwarding pattern for getAppEventTracker.
	     */
	    private static final class GetAppEventTrackerProvider implements Provider<com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker> {
	      private final DriverAppComponent driverAppComponent;

	      GetAppEventTrackerProvider(DriverAppComponent driverAppComponent) {
	        this.driverAppComponent = driverAppComponent;
	      }

	      @Override
	      public com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker get() {
	        return Preconditions.checkNotNullFromComponent(driverAppComponent.getAppEventTracker());
	      }
	    }

	    /**
	     * Same forwarding pattern for coreApiHelper.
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
	  }
	  
	  public static Builder builder() {
		    return new Builder();
	  }
	  
	  public static final class Builder {
		    private BadgeComplimentModule badgeComplimentModule;

		    private CommonActivityModule commonActivityModule;

		    private DriverAppComponent driverAppComponent;

		    private Builder() {
		    }

		    /**
		     * Missing modules get default instances, but a missing app component makes
		     * checkBuilderRequirement throw IllegalStateException.
		     */
		    public BadgeComplimentComponent build() {
		      if (badgeComplimentModule == null) {
		    	  this.badgeComplimentModule = new BadgeComplimentModule();
		      }
		      if (commonActivityModule == null) {
		    	  this.commonActivityModule = new CommonActivityModule();
		      }
		     Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
		      return new BadgeComplimentComponentImpl(badgeComplimentModule, commonActivityModule, driverAppComponent);
		    }
		    /**
		     * Rejects null at once through checkNotNull and returns this for chaining; a later
		     * call overwrites the stored component.
		     */
		    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
		    	this.driverAppComponent =Preconditions.checkNotNull(driverAppComponent);
		      return this;
		    }
	  }
	  
}
