/*
 * Dagger module that builds the phone-number presenter from shared dependencies; the per-activity
 * scope makes one component hand back the same presenter on every request.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.enternumber.di

import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.auth.forgetpassword.enternumber.EnterNumberContract
import com.ixdenix.driver.ui.auth.forgetpassword.enternumber.presenter.EnterNumberPresenterImpl
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class EnterNumberModule {
    @Provides
    @PerActivity
    fun providePresenter(
        compositeDisposable: CompositeDisposable, session: Session,
        appEventTracker: AppEventTracker,
        authApiHelper: AuthApiHelper
    ): EnterNumberContract.EnterNumberPresenter {
        // The constructor takes the API helper before the event tracker, the reverse of this
        // method's parameter order, so the arguments are passed here reordered.
        return EnterNumberPresenterImpl(compositeDisposable, session, authApiHelper, appEventTracker)
    }
}
