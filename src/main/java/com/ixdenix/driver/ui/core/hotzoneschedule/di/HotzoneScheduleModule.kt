/*
 * Dagger module that supplies the schedule presenter, passing the disposable set, session, API
 * helper and event tracker, which Dagger gets through the component's dependencies, into a new
 * presenter implementation.
 */
package com.ixdenix.driver.ui.core.hotzoneschedule.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.hotzoneschedule.HotZoneScheduleContract
import com.ixdenix.driver.ui.core.hotzoneschedule.presenter.HotZoneSchedulePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class HotzoneScheduleModule {
    /**
     * This is an unscoped provider, so Dagger calls it for every request of the presenter type and
     * shares no instance.
     */
    @Provides
    fun providePresenter(
            compositeDisposable: CompositeDisposable,
            session: Session,
            apiHelper: CoreApiHelper,
            eventTracker: AppEventTracker
    ) : HotZoneScheduleContract.HotZoneSchedulePresenter {
        return HotZoneSchedulePresenterImpl(
                compositeDisposable,
                session,
                apiHelper,
                eventTracker
        )
    }
}
