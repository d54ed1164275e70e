/*
 * Creates the pop-up presenter by pulling a CompositeDisposable, Session, AppEventTracker and
 * RideApiHelper from four providers and passing them to the module's providePresenter method. The
 * constructor and create only store references; nothing is requested until get runs. Each get call
 * queries every provider again and calls the module again, so this factory does no caching of its
 * own; the pop-up component wraps it in DoubleCheck to keep a single presenter.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.di;

import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.RIdeOfferPopUpContract;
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
public final class RideOfferPopUpModule_PresenterFactory implements Factory<RIdeOfferPopUpContract.RideOfferPresenter> {
	private final RideOfferPopUpModule module;

	private final Provider<CompositeDisposable> disposableProvider;

	private final Provider<Session> sessionProvider;

	private final Provider<AppEventTracker> trackerProvider;

	private final Provider<RideApiHelper> helperProvider;

	public RideOfferPopUpModule_PresenterFactory(RideOfferPopUpModule module,
			Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
			Provider<AppEventTracker> trackerProvider, Provider<RideApiHelper> helperProvider) {
		this.module = module;
		this.disposableProvider = disposableProvider;
		this.sessionProvider = sessionProvider;
		this.trackerProvider = trackerProvider;
		this.helperProvider = helperProvider;
	}

	public static RideOfferPopUpModule_PresenterFactory create(RideOfferPopUpModule module,
			Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
			Provider<AppEventTracker> trackerProvider, Provider<RideApiHelper> helperProvider) {
		return new RideOfferPopUpModule_PresenterFactory(module, disposableProvider, sessionProvider, trackerProvider, helperProvider);
	}

	// Static path that takes ready values instead of providers; throws NullPointerException if the
	// module method returns null.
	public static RIdeOfferPopUpContract.RideOfferPresenter providePresenter(RideOfferPopUpModule module,
			CompositeDisposable disposable, Session session, AppEventTracker tracker,
			RideApiHelper helper) {
		return Preconditions.checkNotNullFromProvides(module.providePresenter(disposable, session, tracker, helper));
	}

	@Override
	public RIdeOfferPopUpContract.RideOfferPresenter get() {
		// Providers are queried left to right: disposable, session, tracker, helper; if any of
		// them throws, the module method is not reached.
		return providePresenter(module, disposableProvider.get(), sessionProvider.get(), trackerProvider.get(), helperProvider.get());
	}
}
