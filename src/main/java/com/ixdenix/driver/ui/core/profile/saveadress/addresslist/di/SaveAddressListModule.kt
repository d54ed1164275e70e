/*
 * Dagger module that tells the component how to build the address-list presenter from app-level
 * dependencies.
 */
package com.ixdenix.driver.ui.core.profile.saveadress.addresslist.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.SaveAddressListContract
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.presenter.SaveAddressListPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class SaveAddressListModule {
    /**
     * Not scoped, so each getPresenter call creates a new presenter; the screen calls it once in
     * initPresenter.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): SaveAddressListContract.SaveAddressListPresenter {
        // The first three arguments go to BaseMvpPresenter, and the API helper is used for the
        // load and delete requests.
        return SaveAddressListPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
    }
}
