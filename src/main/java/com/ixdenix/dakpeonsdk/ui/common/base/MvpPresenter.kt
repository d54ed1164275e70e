/*
 * Contract for presenters that attach to and detach from a view.
 */
package com.ixdenix.dakpeonsdk.ui.common.base

interface MvpPresenter<V : MvpView> {

    fun attachView(mvpView: MvpView)

    fun detachView()

}
