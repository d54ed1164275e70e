/*
 * Supplies the earnings home presenter to Dagger by building EarningHomePresenterImpl from four
 * dependencies that the graph provides.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.earningshome.home.EarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.home.presenter.EarningHomePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class EarningHomeModule {

    /**
     * The method has no scope annotation, so Dagger runs it and builds a new presenter each time
     * the component's presenter property is read.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): EarningContract.EarningPresenter {
        return EarningHomePresenterImpl(compositeDisposable, session, coreApiHelper, appEventTracker)
    }
}
