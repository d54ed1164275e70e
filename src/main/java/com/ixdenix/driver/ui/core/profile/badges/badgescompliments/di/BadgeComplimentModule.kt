/*
 * A Dagger module that builds the badge and compliment presenter from a disposable container, the
 * user session, an event tracker and the core API helper. It passes them, in that order, to
 * BadgeComplimentPresenterImpl and hands the result out as the contract's presenter interface.
 */
package com.ixdenix.driver.ui.core.profile.badges.badgescompliments.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.BadgeComplimentContract
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.presenter.BadgeComplimentPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

import dagger.Module
import dagger.Provides

@Module
class BadgeComplimentModule {

    /**
     * This provider has no scope annotation, so Dagger calls it and builds a new presenter each
     * time one is requested.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): BadgeComplimentContract.BadgeComplimentPresenter {
        return BadgeComplimentPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
    }

}
