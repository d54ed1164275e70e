/*
 * Defines the view and presenter pair for the web page screen: the presenter requests the page
 * address and server time, and the view loads URLs, closes or shows errors.
 */
package com.ixdenix.driver.ui.core.pathaodesk

import android.net.Uri
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface IxdenixDeskContract {
    interface IxdenixDeskView : MvpView {
        fun showUrl(url: String)

        fun loadTokenUrl()

        fun close()

        fun showError()
    }

    interface IxdenixDeskPresenter : MvpPresenter<IxdenixDeskView> {
        fun fetchServerTime()

        fun loadDesk()

        fun handleExitUri(uri: Uri): Boolean
    }
}
