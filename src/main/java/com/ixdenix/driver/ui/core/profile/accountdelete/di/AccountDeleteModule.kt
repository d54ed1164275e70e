/*
 * Dagger module that builds the account-deletion presenter from the shared disposables, session,
 * event tracker, and the core and auth API helpers.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.di

import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.profile.accountdelete.AccountDeleteContract
import com.ixdenix.driver.ui.core.profile.accountdelete.presenter.AccountDeletePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The provider method has no scope annotation, so Dagger creates a new presenter each time one is
 * requested.
 */
@Module
class AccountDeleteModule {
    /**
     * Builds the presenter from shared dependencies. The wallet repository is not passed in,
     * because the presenter takes the IxdenixPayRepo singleton itself.
     */
    @Provides
    fun provideAccountDeletePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper,
        authApiHelper: AuthApiHelper
    ): AccountDeleteContract.AccountDeletePresenter =
        AccountDeletePresenterImpl(
            compositeDisposable,
            session,
            appEventTracker,
            coreApiHelper,
            authApiHelper
        )
}
