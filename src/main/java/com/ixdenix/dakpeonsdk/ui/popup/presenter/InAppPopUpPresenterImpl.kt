/*
 * Presenter for the pop-up screen. It holds LocalStorage and ApiHelper and passes the
 * CompositeDisposable to BaseMvpPresenter, but adds no members of its own.
 */
package com.ixdenix.dakpeonsdk.ui.popup.presenter

import com.ixdenix.dakpeonsdk.data.local.sdksession.LocalStorage
import com.ixdenix.dakpeonsdk.data.network.ApiHelper
import com.ixdenix.dakpeonsdk.ui.common.base.BaseMvpPresenter
import com.ixdenix.dakpeonsdk.ui.popup.InAppPopUpContract

import io.reactivex.rxjava3.disposables.CompositeDisposable

class InAppPopUpPresenterImpl(
    compositeDisposable: CompositeDisposable,
    private val localStorage: LocalStorage,
    private val apiHelper: ApiHelper
) : BaseMvpPresenter<InAppPopUpContract.InAppPopUpView>(compositeDisposable),
    InAppPopUpContract.InAppPopUpPresenter {
}
