/*
 * Dagger module that builds the training presenter from the injected session, disposables, event
 * tracker and API helper.
 */
package com.ixdenix.driver.ui.core.inapptraining.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.inapptraining.InAppTrainingContract
import com.ixdenix.driver.ui.core.inapptraining.presenter.InAppTrainingPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class InAppTrainingModule {
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable, session: Session, coreApiHelper: CoreApiHelper, appEventTracker: AppEventTracker): InAppTrainingContract.InAppTrainingPresenter {
        // The provider's parameters come in a different order from the constructor's:
        // appEventTracker goes third and coreApiHelper last. There is no scope annotation on this
        // method, so each request builds a new presenter.
        return InAppTrainingPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
    }
}
