/*
 * Defines the change-password contract: the presenter takes the old and new password, and the view
 * shows a list of errors, a single message or the success dialog.
 */
package com.ixdenix.driver.ui.core.setting.changepassword

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface ChangePasswordContract {
    interface ChangePasswordView : MvpView {
        fun showErrors(errorList: List<CharSequence>)
        fun showErrorMessage(message: String?)
        fun showPasswordChangedDialog()
    }

    interface ChangePasswordPresenter : MvpPresenter<ChangePasswordView> {
        fun changePassword(oldPassword: String, password: String)
    }
}
