/*
 * Supplies the diagnostics presenter to Dagger as the DiagnosticsPresenter interface, building
 * DiagnosticsPresenterImpl from the API helper, disposable container, session and event tracker.
 * The provider has no scope annotation, so each request builds a new presenter.
 */
package com.ixdenix.driver.ui.core.diagnostics.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.diagnostics.DiagnosticsContract
import com.ixdenix.driver.ui.core.diagnostics.presenter.DiagnosticsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class DiagnosticsModule {

    @Provides
    fun providePresenter(
        coreApiHelper: CoreApiHelper,
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker
    ): DiagnosticsContract.DiagnosticsPresenter {
        return DiagnosticsPresenterImpl(coreApiHelper, compositeDisposable, session, appEventTracker)
    }
}
