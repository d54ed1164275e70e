/*
 * Dagger module that creates the rental earning details presenter from a CompositeDisposable,
 * Session, RideApiHelper and AppEventTracker supplied through the component's dependencies.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.rental.di

import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.earningdetails.rental.RentalEarningDetailsContract
import com.ixdenix.driver.ui.core.earnings.earningdetails.rental.presenter.RentalEarningDetailsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RentalEarningDetailsModule {
    /**
     * This method has no scope annotation, so each read of the component's presenter property
     * yields a new presenter instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        rideApiHelper: RideApiHelper,
        appEventTracker: AppEventTracker,
    ): RentalEarningDetailsContract.RentalEarningDetailsPresenter {
        // The constructor takes appEventTracker before rideApiHelper, which is the reverse of this
        // method's parameter order; the arguments here follow the constructor.
        return RentalEarningDetailsPresenterImpl(
            compositeDisposable,
            session,
            appEventTracker,
            rideApiHelper
        )
    }
}
