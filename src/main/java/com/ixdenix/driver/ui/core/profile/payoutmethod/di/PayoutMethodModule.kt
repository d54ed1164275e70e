/*
 * Dagger module that binds the payout-method presenter contract to PayoutMethodPresenterImpl. It
 * passes through the disposable container, session, API helper and event tracker that Dagger
 * supplies as arguments.
 */
package com.ixdenix.driver.ui.core.profile.payoutmethod.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.profile.payoutmethod.PayoutMethodContract
import com.ixdenix.driver.ui.core.profile.payoutmethod.presenter.PayoutMethodPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class PayoutMethodModule {
    
    /**
     * This method has no scope annotation, so Dagger constructs a new presenter each time the
     * binding is requested.
     */
    @Provides
    fun providePayoutMethodPresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        eventTracker: AppEventTracker
    ): PayoutMethodContract.PayoutMethodPresenter {
        return PayoutMethodPresenterImpl(
            compositeDisposable = compositeDisposable,
            session = session,
            coreApiHelper = coreApiHelper,
            eventTracker = eventTracker
        )
    }
}
