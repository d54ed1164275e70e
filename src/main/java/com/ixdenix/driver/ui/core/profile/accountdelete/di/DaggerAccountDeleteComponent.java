/*
 * Wires the object graph for the account-delete screen. Builder collects the app component,
 * creates default modules and constructs AccountDeleteComponentImpl, whose initialize creates one
 * provider per dependency plus a memoized presenter provider. Session, event tracker and the two
 * API helpers are fetched from DriverAppComponent whenever their provider is asked, while the
 * composite disposable comes from CommonActivityModule. Because the disposable and presenter
 * providers are both wrapped in DoubleCheck, each component instance hands out one presenter built
 * with one disposable. setDriverAppComponent must be called before build.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.profile.accountdelete.AccountDeleteContract;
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
public final class DaggerAccountDeleteComponent {
	  
	  @SuppressWarnings("deprecation")
	  private static final class AccountDeleteComponentImpl implements AccountDeleteComponent {
	    private Provider getSessionProvider;

	    private Provider getAppEventTrackerProvider;

	    private Provider coreApiHelperProvider;

	    private Provider authApiHelperProvider;

	    /**
	     * Memoized presenter provider; it is raw-typed, so getPresenter has to cast its result.
	     */
	    private Provider providePresenterProvider;
	    /**
	     * Wrapped in DoubleCheck, so at most one CompositeDisposable is successfully created per
	     * component instance.
	     */
	    private Provider getCompositeDisposableProvider;

	    private final AccountDeleteComponentImpl accountDeleteComponentImpl = this;

	    private AccountDeleteComponentImpl(AccountDeleteModule accountDeleteModuleParam,
	        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponent) {
	      initialize(accountDeleteModuleParam, commonActivityModuleParam, driverAppComponent);
	    }

	    @SuppressWarnings("unchecked")
	    private void initialize(final AccountDeleteModule accountDeleteModuleParam,
	        final CommonActivityModule commonActivityModuleParam,
	        final DriverAppComponent driverAppComponent) {
	      // Order matters here: create captures the current values of these provider fields, so
	      // building the presenter factory before they are assigned would capture nulls.
	      this.getCompositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
	      this.getSessionProvider = new GetSessionProvider(driverAppComponent);
	      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponent);
	      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponent);
	      this.authApiHelperProvider = new GetAuthApiHelperProvider(driverAppComponent);
	      // DoubleCheck.provider calls the factory's get on the first request only and returns
	      // that same presenter on every later request.
	      this.providePresenterProvider = DoubleCheck.provider(AccountDeleteModule_GetPresenterFactory.create(accountDeleteModuleParam, getCompositeDisposableProvider, getSessionProvider, getAppEventTrackerProvider, coreApiHelperProvider, authApiHelperProvider));
	    }

	    @Override
	    public AccountDeleteContract.AccountDeletePresenter getPresenter() {
	      // The first call triggers presenter construction, which pulls the session, tracker,
	      // helpers and disposable; a null from the app component or from the module surfaces here
	      // as an exception.
	      return (AccountDeleteContract.AccountDeletePresenter) providePresenterProvider.get();
	    }

	    /**
	     * Forwards each get to DriverAppComponent.getSession without caching, and throws instead
	     * of returning a null session.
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
	     * Same forwarding pattern, reading getAppEventTracker on every call.
	     */
	    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
	      private final DriverAppComponent driverAppComponent;

	      GetAppEventTrackerProvider(DriverAppComponent driverAppComponent) {
	        this.driverAppComponent = driverAppComponent;
	      }

	      @Override
	      public AppEventTracker get() {
	        return Preconditions.checkNotNullFromComponent(driverAppComponent.getAppEventTracker());
	      }
	    }

	    /**
	     * Same forwarding pattern, reading coreApiHelper on every call.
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
	     * Same forwarding pattern, reading authApiHelper on every call.
	     */
	    private static final class GetAuthApiHelperProvider implements Provider<AuthApiHelper> {
	      private final DriverAppComponent driverAppComponent;

	      GetAuthApiHelperProvider(DriverAppComponent driverAppComponent) {
	        this.driverAppComponent = driverAppComponent;
	      }

	      @Override
	      public AuthApiHelper get() {
	        return Preconditions.checkNotNullFromComponent(driverAppComponent.authApiHelper());
	      }
	    }
	  }
	  public static Builder builder() {
		    return new Builder();
	  }

	public static final class Builder {
		    private AccountDeleteModule accountDeleteModule;


		    private CommonActivityModule commonActivityModule;

		    private DriverAppComponent driverAppComponent;

		    private Builder() {
		    }
		    /**
		     * Any missing module gets a default instance, but the app component has no default:
		     * checkBuilderRequirement throws IllegalStateException if setDriverAppComponent was
		     * never called.
		     */
		    public AccountDeleteComponent build() {
		      if (accountDeleteModule == null) {
		        this.accountDeleteModule = new AccountDeleteModule();
		      }
		      if (commonActivityModule == null) {
		        this.commonActivityModule = new CommonActivityModule();
		      }
		      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
		      return new AccountDeleteComponentImpl(accountDeleteModule, commonActivityModule, driverAppComponent);
		    }

		
		    /**
		     * Rejects null immediately through checkNotNull and returns this for chaining; a
		     * second call replaces the component set earlier.
		     */
		    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
		    	this.driverAppComponent =Preconditions.checkNotNull(driverAppComponent);
		      return this;
		    }
		  }
	  
}
