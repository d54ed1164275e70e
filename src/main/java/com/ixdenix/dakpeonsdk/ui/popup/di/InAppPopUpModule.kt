/*
 * Dagger module that exposes the pop-up presenter as its contract interface. It builds
 * InAppPopUpPresenterImpl from a CompositeDisposable, LocalStorage and ApiHelper that it does not
 * create itself.
 */
package com.ixdenix.dakpeonsdk.ui.popup.di

import com.ixdenix.dakpeonsdk.data.local.sdksession.LocalStorage
import com.ixdenix.dakpeonsdk.data.network.ApiHelper
import com.ixdenix.dakpeonsdk.ui.popup.InAppPopUpContract
import com.ixdenix.dakpeonsdk.ui.popup.presenter.InAppPopUpPresenterImpl

import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class InAppPopUpModule {

    /**
     * This provider is unscoped, so each read of the component's presenter builds a new instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        localStorage: LocalStorage,
        apiHelper: ApiHelper
    ): InAppPopUpContract.InAppPopUpPresenter {
        return InAppPopUpPresenterImpl(compositeDisposable, localStorage, apiHelper)
    }
}
