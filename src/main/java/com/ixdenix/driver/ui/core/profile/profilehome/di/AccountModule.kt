/*
 * Supplies the account presenter binding for Dagger. providePresenter receives the disposable
 * container, session, both API helpers, the event tracker and the settings preference, and passes
 * them by position to AccountPresenterImpl. Its return type is the contract interface, so callers
 * depend only on it. The method has no scope annotation, so Dagger may call it again for each
 * request.
 */
package com.ixdenix.driver.ui.core.profile.profilehome.di

import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.profile.profilehome.AccountContract
import com.ixdenix.driver.ui.core.profile.profilehome.prsenter.AccountPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class AccountModule {

    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session, coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker,
        docApiHelper: DocApiHelper,
        settingsPreference: SettingsPreference
    ): AccountContract.AccountPresenter = AccountPresenterImpl(
        compositeDisposable, session, coreApiHelper, appEventTracker, docApiHelper, settingsPreference
    )
}
