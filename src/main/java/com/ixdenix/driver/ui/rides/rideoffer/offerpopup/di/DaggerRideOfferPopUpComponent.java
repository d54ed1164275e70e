/*
 * Assembles the objects behind the ride offer pop-up screen and hands out its presenter. A builder
 * takes the app-wide DriverAppComponent, supplies default module instances, and creates the
 * component implementation. Its initialize step wires providers in dependency order: a cached
 * CompositeDisposable, then three providers that fetch Session, AppEventTracker and RideApiHelper
 * from the app component on each request, then a cached presenter provider built from all four. On
 * one component instance, getPresenter returns the same presenter on every call.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.RIdeOfferPopUpContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRideOfferPopUpComponent {
	/**
	 * Entry point; setDriverAppComponent must be called before build, or build throws.
	 */
	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private RideOfferPopUpModule module;

		private CommonActivityModule commonActivityModule;

		private DriverAppComponent driverAppComponent;

		private Builder() {
		}

		/**
		 * build writes its defaults back into the builder fields, so calling build twice on one
		 * builder reuses the same module objects for both components.
		 */
		public RideOfferPopUpComponent build() {
			if (module == null) {
				this.module = new RideOfferPopUpModule();
			}

			if (commonActivityModule == null) {
				this.commonActivityModule = new CommonActivityModule();
			}

			// Throws an exception naming DriverAppComponent if the setter was never called; unlike
			// the two modules, this dependency has no default.
			Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
			return new RideOfferPopUpComponentImpl(module, commonActivityModule, driverAppComponent);
		}

		public Builder setDriverAppComponent(DriverAppComponent component) {
			// Rejects null at once, so the failure surfaces here rather than later in build.
			this.driverAppComponent = Preconditions.checkNotNull(component);
			return this;
		}
	}

	private static final class RideOfferPopUpComponentImpl implements RideOfferPopUpComponent {
		private final RideOfferPopUpComponentImpl rideOfferPopUpComponentImpl = this;

		private Provider<CompositeDisposable> compositeDisposableProvider;

		private Provider<Session> sessionProvider;

		private Provider<AppEventTracker> appEventTrackerProvider;

		private Provider<RideApiHelper> rideApiHelperProvider;

		private Provider<RIdeOfferPopUpContract.RideOfferPresenter> presenterProvider;

		private RideOfferPopUpComponentImpl(RideOfferPopUpModule module,
				CommonActivityModule commonActivityModule,
				DriverAppComponent driverAppComponent) {
			initialize(module, commonActivityModule, driverAppComponent);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final RideOfferPopUpModule module,
				final CommonActivityModule commonActivityModule,
				final DriverAppComponent driverAppComponent) {
			// DoubleCheck makes the disposable a single instance per component, and the presenter
			// receives that shared instance.
			this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModule));
			// Not cached: each get asks the app component again, so whether these objects are
			// shared is decided by the app component.
			this.sessionProvider = new GetSessionProvider(driverAppComponent);
			this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponent);
			this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponent);
			// Must come last because it reads the four providers assigned above; DoubleCheck keeps
			// one presenter per component.
			this.presenterProvider = DoubleCheck.provider(RideOfferPopUpModule_PresenterFactory.create(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, rideApiHelperProvider));
		}

		@Override
		public RIdeOfferPopUpContract.RideOfferPresenter getPresenter() {
			// The first call builds the presenter and pulls all four dependencies; later calls
			// return the cached instance.
			return presenterProvider.get();
		}

		private static final class GetSessionProvider implements Provider<Session> {
			private final DriverAppComponent driverAppComponent;

			GetSessionProvider(DriverAppComponent driverAppComponent) {
				this.driverAppComponent = driverAppComponent;
			}

			@Override
			public Session get() {
				// Throws NullPointerException if the app component returns null for session(); the
				// same check guards the two providers below.
				return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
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

		private static final class GetRideApiHelperProvider implements Provider<RideApiHelper> {
			private final DriverAppComponent driverAppComponent;

			GetRideApiHelperProvider(DriverAppComponent driverAppComponent) {
				this.driverAppComponent = driverAppComponent;
			}

			@Override
			public RideApiHelper get() {
				return Preconditions.checkNotNullFromComponent(driverAppComponent.rideApiHelper());
			}
		}
	}
}
