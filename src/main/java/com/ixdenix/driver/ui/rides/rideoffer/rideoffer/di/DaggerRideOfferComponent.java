/*
 * Assembles the objects behind the ride offer screen and exposes its presenter through
 * getPresenter. The builder requires a DriverAppComponent and creates RideOfferModule and
 * CommonActivityModule itself when they are absent. During construction, initialize sets up a
 * cached CompositeDisposable, three uncached providers that read Session, AppEventTracker and
 * RideApiHelper from the app component, and a cached presenter provider fed by those four. Each
 * component instance therefore holds exactly one presenter and one disposable.
 */
package com.ixdenix.driver.ui.rides.rideoffer.rideoffer.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.rides.rideoffer.rideoffer.RideOfferContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRideOfferComponent {
	/**
	 * build throws unless setDriverAppComponent was called first.
	 */
	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private RideOfferModule module;

		private CommonActivityModule commonActivityModule;

		private DriverAppComponent driverAppComponent;

		private Builder() {
		}

		/**
		 * Missing modules are filled in and stored on the builder, so a repeated build on the same
		 * builder shares those module objects.
		 */
		public RideOfferComponent build() {
			if (module == null) {
				this.module = new RideOfferModule();
			}

			if (commonActivityModule == null) {
				this.commonActivityModule = new CommonActivityModule();
			}

			// Throws an exception naming DriverAppComponent when no app component was set; there
			// is no fallback for it.
			Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
			return new RideOfferComponentImpl(module, commonActivityModule, driverAppComponent);
		}

		public Builder setDriverAppComponent(DriverAppComponent component) {
			// A null argument throws NullPointerException here instead of passing the check in
			// build.
			this.driverAppComponent = Preconditions.checkNotNull(component);
			return this;
		}
	}

	private static final class RideOfferComponentImpl implements RideOfferComponent {
		private final RideOfferComponentImpl rideOfferComponentImpl = this;

		private Provider<CompositeDisposable> compositeDisposableProvider;

		private Provider<Session> sessionProvider;

		private Provider<AppEventTracker> appEventTrackerProvider;

		private Provider<RideApiHelper> rideApiHelperProvider;

		private Provider<RideOfferContract.RideOfferPresenter> presenterProvider;

		private RideOfferComponentImpl(RideOfferModule module,
				CommonActivityModule commonActivityModule,
				DriverAppComponent driverAppComponent) {
			initialize(module, commonActivityModule, driverAppComponent);

		}

		@SuppressWarnings("unchecked")
		private void initialize(final RideOfferModule module,
				final CommonActivityModule commonActivityModule,
				final DriverAppComponent driverAppComponent) {
			// Cached per component, so the presenter and any other consumer of this provider get
			// the same disposable.
			this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModule));
			// These three are not cached here; every get call goes back to the app component.
			this.sessionProvider = new GetSessionProvider(driverAppComponent);
			this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponent);
			this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponent);
			// Depends on all four providers above, so it is assigned last; DoubleCheck limits it
			// to one presenter per component.
			this.presenterProvider = DoubleCheck.provider(RideOfferModule_PresenterFactory.create(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, rideApiHelperProvider));
		}

		@Override
		public RideOfferContract.RideOfferPresenter getPresenter() {
			// Creates the presenter on first use and returns that same object afterwards.
			return presenterProvider.get();
		}

		private static final class GetSessionProvider implements Provider<Session> {
			private final DriverAppComponent driverAppComponent;

			GetSessionProvider(DriverAppComponent driverAppComponent) {
				this.driverAppComponent = driverAppComponent;
			}

			@Override
			public Session get() {
				// A null from session() fails here with NullPointerException; the two providers
				// below apply the same check.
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
