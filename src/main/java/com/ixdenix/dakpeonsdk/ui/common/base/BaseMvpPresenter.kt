/*
 * Presenter base that holds the attached view and an injected CompositeDisposable; detaching
 * disposes that container and clears the view.
 */
package com.ixdenix.dakpeonsdk.ui.common.base

import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseMvpPresenter<V : MvpView> constructor(private val compositeDisposable: CompositeDisposable) : MvpPresenter<V> {

    private var view: MvpView?=null

    override fun attachView(mvpView: MvpView) {
        this.view = mvpView
    }

    override fun detachView() {
        // A disposed CompositeDisposable disposes anything added later, so this instance cannot be
        // reused.
        compositeDisposable.dispose()
        this.view = null
    }

}
