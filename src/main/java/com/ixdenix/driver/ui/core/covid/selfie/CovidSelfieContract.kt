/*
 * Defines the contract between the selfie upload screen and its presenter: the presenter receives
 * an image URI and drives the view through progress updates, error display, dialog dismissal and
 * closing.
 */
package com.ixdenix.driver.ui.core.covid.selfie

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface CovidSelfieContract {
    interface CovidSelfieView : MvpView {
        fun dismissUploadDialog()

        fun updateUploadProgress(progress: Double)

        fun showUploadError()

        fun closeScreen()
    }

    interface CovidSelfiePresenter : MvpPresenter<CovidSelfieView> {
        fun uploadSelfie(imageUri: String)
    }
}
