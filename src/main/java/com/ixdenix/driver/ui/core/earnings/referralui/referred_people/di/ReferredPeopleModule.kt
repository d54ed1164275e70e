/*
 * Builds the referred-people presenter for Dagger from a disposable container, the session, the
 * core API helper and the event tracker, which must all be available in the graph. The provider
 * has no scope annotation, so each getPresenter call on the component makes a new presenter, and
 * the activity calls it once through its lazy property.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referred_people.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.ReferredPeopleContract
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.presenter.ReferredPeoplePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ReferredPeopleModule {

    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): ReferredPeopleContract.ReferredPeoplePresenter =
            ReferredPeoplePresenterImpl(
                compositeDisposable,
                session,
                coreApiHelper,
                appEventTracker
            )
}
