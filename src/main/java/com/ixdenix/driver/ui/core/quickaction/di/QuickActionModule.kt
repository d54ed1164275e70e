/*
 * Gives Dagger the quick-action presenter, building QuickActionBottomSheetPresenterImpl from a new
 * CompositeDisposable plus the session, API helpers and event tracker that the component graph
 * resolves.
 */
package com.ixdenix.driver.ui.core.quickaction.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.quickaction.QuickActionBottomSheetContract
import com.ixdenix.driver.ui.core.quickaction.presenter.QuickActionBottomSheetPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class QuickActionModule {
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker,
        docApiHelper: DocApiHelper
    ): QuickActionBottomSheetContract.QuickActionPresenter {
        // The constructor takes the event tracker before the core API helper, unlike this method's
        // parameter list, so keep that order when editing.
        return QuickActionBottomSheetPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper, docApiHelper)
    }
}
