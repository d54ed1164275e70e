/*
 * Pairs the in-app pop-up view and presenter types under one MVP contract.
 */
package com.ixdenix.dakpeonsdk.ui.popup

import com.ixdenix.dakpeonsdk.ui.common.base.MvpPresenter
import com.ixdenix.dakpeonsdk.ui.common.base.MvpView

interface InAppPopUpContract {
    interface InAppPopUpView : MvpView
    interface InAppPopUpPresenter : MvpPresenter<InAppPopUpView>
}
