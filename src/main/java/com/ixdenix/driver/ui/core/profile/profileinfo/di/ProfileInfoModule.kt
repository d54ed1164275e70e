/*
 * Dagger module that binds the profile info presenter contract to ProfileInfoPresenterImpl. It
 * passes along the disposable container, session, event tracker and both API helpers that the
 * presenter needs.
 */
package com.ixdenix.driver.ui.core.profile.profileinfo.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.profile.profileinfo.ProfileInfoContract
import com.ixdenix.driver.ui.core.profile.profileinfo.presenter.ProfileInfoPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ProfileInfoModule() {

    /**
     * This provider has no scope annotation, so each request for the presenter creates a new
     * ProfileInfoPresenterImpl. The component's PerActivity scope does not cache it.
     */
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable,
                         session: Session,
                         appEventTracker: AppEventTracker,
                         coreApiHelper: CoreApiHelper, docApiHelper: DocApiHelper): ProfileInfoContract.ProfileInfoPresenter {
        return ProfileInfoPresenterImpl(compositeDisposable,
                session,
                appEventTracker,
                coreApiHelper,
                docApiHelper)
    }
}
