/*
 * Dagger module that builds the adjust-due presenter by passing its four dependencies straight
 * into AdjustDuePresenterImpl. The @Provides method has no scope annotation, so Dagger runs it
 * again for each request.
 */
package com.ixdenix.driver.ui.pay.adjustdue.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.pay.adjustdue.AdjustDueContract
import com.ixdenix.driver.ui.pay.adjustdue.presenter.AdjustDuePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class AdjustDueModule {

    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable,
                         session: Session,
                         coreApiHelper: CoreApiHelper,
                         appEventTracker: AppEventTracker): AdjustDueContract.AdjustDuePresenter {
        return AdjustDuePresenterImpl(compositeDisposable, session, coreApiHelper, appEventTracker)
    }
}
