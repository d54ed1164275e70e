/*
 * Provides the subscription packages presenter together with fresh IPNRequest and InvoiceRequest
 * objects for its request bodies. None of the provider methods has a scope annotation, so each
 * call to the component's getPresenter builds a new presenter with its own pair of request
 * objects.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.SubscriptionPackagesContract
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.IPNRequest
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.InvoiceRequest
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.presenter.SubscriptionPackagesPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class SubscriptionPackagesModule {

    /**
     * Passes the four shared collaborators and the two request holders into the implementation,
     * which keeps the request objects and reuses them for every submission.
     */
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable,
                         session: Session,
                         appEventTracker: AppEventTracker,
                         coreApiHelper: CoreApiHelper,
                         invoiceRequest: InvoiceRequest,
                         ipnRequest: IPNRequest
    ): SubscriptionPackagesContract.SubscriptionPackagesPresenter {

        return SubscriptionPackagesPresenterImpl(
                compositeDisposable,
                session,
                appEventTracker,
                coreApiHelper,
                invoiceRequest,
                ipnRequest
        )
    }

    @Provides
    fun provideIPNRequest(): IPNRequest {
        return IPNRequest()
    }

    @Provides
    fun provideInvoiceRequest(): InvoiceRequest {
        return InvoiceRequest()
    }
}
