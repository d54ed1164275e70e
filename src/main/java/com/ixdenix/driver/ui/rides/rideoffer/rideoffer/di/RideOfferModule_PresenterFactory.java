/*
 * Produces the ride offer presenter by asking four providers for a CompositeDisposable, Session,
 * AppEventTracker and RideApiHelper and passing them to RideOfferModule.providePresenter.
 * Construction only stores the module and providers. Each get call repeats the lookups and the
 * module call, so a new presenter may come back each time unless the caller caches the result, as
 * the ride offer component does with DoubleCheck.
 */
package com.ixdenix.driver.ui.rides.rideoffer.rideoffer.di;

import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.rideoffer.rideoffer.RideOfferContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
	"unchecked",
	"rawtypes",
	"KotlinInternal",
	"KotlinInternalInJava"
})
public final class RideOfferModule_PresenterFactory implements Factory<RideOfferContract.RideOfferPresenter> {
	private final RideOfferModule module;

	private final Provider<CompositeDisposable> disposableProvider;

	private final Provider<Session> sessionProvider;

	private final Provider<AppEventTracker> trackerProvider;

	private final Provider<RideApiHelper> helperProvider;

	public RideOfferModule_PresenterFactory(RideOfferModule module,
			Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
			Provider<AppEventTracker> trackerProvider, Provider<RideApiHelper> helperProvider) {
		this.module = module;
		this.disposableProvider = disposableProvider;
		this.sessionProvider = sessionProvider;
		this.trackerProvider = trackerProvider;
		this.helperProvider = helperProvider;
	}

	public static RideOfferModule_PresenterFactory create(RideOfferModule module,
			Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
			Provider<AppEventTracker> trackerProvider, Provider<RideApiHelper> helperProvider) {
		return new RideOfferModule_PresenterFactory(module, disposableProvider, sessionProvider, trackerProvider, helperProvider);
	}

	// Usable with plain values and no factory instance; a null result from the module throws
	// NullPointerException.
	public static RideOfferContract.RideOfferPresenter providePresenter(RideOfferModule module,
			CompositeDisposable disposable, Session session, AppEventTracker tracker,
			RideApiHelper helper) {
		return Preconditions.checkNotNullFromProvides(module.providePresenter(disposable, session, tracker, helper));
	}

	@Override
	public RideOfferContract.RideOfferPresenter get() {
		// Providers are read in parameter order, and an exception from any of them stops the call
		// before the module runs.
		return providePresenter(module, disposableProvider.get(), sessionProvider.get(), trackerProvider.get(), helperProvider.get());
	}
}
