/*
 * Dagger module that binds the update-profile presenter contract to UpdateProfilePresenterImpl.
 * The disposable container, session, event tracker and API helper it needs come from the graph.
 */
package com.ixdenix.driver.ui.core.profile.updateprofile.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.profile.updateprofile.UpdateProfileContract
import com.ixdenix.driver.ui.core.profile.updateprofile.presenter.UpdateProfilePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
public class UpdateProfileModule {

    /**
     * The first three arguments are passed on to BaseMvpPresenter. The implementation keeps
     * coreApiHelper for the update request.
     */
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable, session: Session,
                         appEventTracker: AppEventTracker,
                         coreApiHelper: CoreApiHelper): UpdateProfileContract.UpdateProfilePresenter {
        return UpdateProfilePresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
    }
}
