/*
 * Supplies the payments presenter for IxdenixPaymentsComponent. It builds
 * IxdenixPaymentsPresenterImpl from the disposable container, session, API helper and event
 * tracker, all resolved through the app component.
 */
package com.ixdenix.driver.ui.core.profile.pathaopayments.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.profile.pathaopayments.IxdenixPaymentContract
import com.ixdenix.driver.ui.core.profile.pathaopayments.presenter.IxdenixPaymentsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module()
class IxdenixPaymentsModule {

    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker

    ): IxdenixPaymentContract.IxdenixPaymentsPresenter {
        // The constructor takes the API helper last, after the event tracker, which differs from
        // this method's parameter order.
        return IxdenixPaymentsPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
    }
}
