/*
 * Adapts RentalOfferModule.providePresenter to Dagger's Factory interface. The factory keeps the
 * module and one provider per dependency. Each get() resolves those providers and hands the
 * resolved values to the module, which does the actual construction. The factory itself caches
 * nothing, so its caller decides whether presenters are reused; the component does this by
 * wrapping the factory in DoubleCheck.
 */
package com.ixdenix.driver.ui.rides.rental.offer.di;

import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.rental.offer.RentalOfferContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RentalOfferModule_RentalOfferPresenterFactory implements Factory<RentalOfferContract.RentalOfferPresenter> {
    /**
     * Module that actually constructs the presenter; it is reused on every get().
     */
    private final RentalOfferModule module;

    /**
     * The dependency providers are held unresolved, so each get() call can receive fresh values
     * from any provider that is not memoized.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<Session> sessionProvider;

    private final Provider<RideApiHelper> rideApiHelperProvider;

    private final Provider<AppEventTracker> appEventTrackerProvider;

    public RentalOfferModule_RentalOfferPresenterFactory(RentalOfferModule module,
                                                         Provider<CompositeDisposable> compositeDisposableProvider,
                                                         Provider<Session> sessionProvider, Provider<RideApiHelper> rideApiHelperProvider,
                                                         Provider<AppEventTracker> appEventTrackerProvider) {
        this.module = module;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.sessionProvider = sessionProvider;
        this.rideApiHelperProvider = rideApiHelperProvider;
        this.appEventTrackerProvider = appEventTrackerProvider;
    }

    /**
     * Static factory method mirroring the constructor, with the same argument order: module,
     * CompositeDisposable, Session, RideApiHelper, AppEventTracker.
     */
    public static RentalOfferModule_RentalOfferPresenterFactory create(RentalOfferModule module,
                                                                       Provider<CompositeDisposable> compositeDisposableProvider,
                                                                       Provider<Session> sessionProvider,
                                                                       Provider<RideApiHelper> rideApiHelperProvider,
                                                                       Provider<AppEventTracker> appEventTrackerProvider) {
        return new RentalOfferModule_RentalOfferPresenterFactory(module, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider);
    }

    /**
     * Lets a caller that already holds resolved dependencies build a presenter without a factory
     * instance. A null returned from the module throws NullPointerException here instead of
     * flowing into callers.
     */
    public static RentalOfferContract.RentalOfferPresenter providePresenter(RentalOfferModule module,
                                                        CompositeDisposable compositeDisposable, Session session,
                                                        RideApiHelper rideApiHelper, AppEventTracker appEventTracker) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(compositeDisposable, session, rideApiHelper, appEventTracker));
    }

    @Override
    public RentalOfferContract.RentalOfferPresenter get() {
        // Resolves the providers left to right in parameter order, then builds a new presenter.
        // Without outside memoization, every call yields a different presenter object.
        return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), rideApiHelperProvider.get(), appEventTrackerProvider.get());
    }
}
