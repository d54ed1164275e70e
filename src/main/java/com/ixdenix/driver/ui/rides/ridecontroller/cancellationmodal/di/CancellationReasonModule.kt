/*
 * Supplies the cancellation-reason presenter to Dagger. The disposable container, session, event
 * tracker and API helper it needs are resolved from the component's other sources.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.CancellationReasonContract
import com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.presenter.CancellationReasonPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class CancellationReasonModule {

    /**
     * Unscoped, so every request builds a fresh CancellationReasonPresenterImpl. That presenter is
     * wired to the CompositeDisposable instance injected for that request.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable, session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): CancellationReasonContract.CancellationReasonPresenter {
        return CancellationReasonPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
    }
}
