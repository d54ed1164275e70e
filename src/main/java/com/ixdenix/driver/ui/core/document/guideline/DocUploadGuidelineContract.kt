/*
 * Pairs the view and presenter roles of the document upload guideline screen. The presenter
 * receives one DocumentOption through loadDocumentOption and drives the view only through these
 * calls, which toggle the expiry subtitle, compliance status, guideline list, placeholder image
 * and whether the document card can be tapped.
 */
package com.ixdenix.driver.ui.core.document.guideline

import com.ixdenix.driver.domain.entity.document.DocCompliance
import com.ixdenix.driver.domain.entity.document.DocumentOption
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface DocUploadGuidelineContract {
    interface DocUploadGuidelineView : MvpView {
        fun setSubmitEnabled(isEnabled: Boolean)
        fun hideGuidelines()
        fun showProgress()
        fun hideProgress()
        fun hideSubtitle()
        fun showCompliance(name: String?, compliance: DocCompliance?)
        fun setGuidelines(array: Array<String>?)
        fun setDocPlaceHolderImage(url: String?)
        fun showExpiryDate(expiryDate: String?)
        fun showGuidelines()
    }

    interface DocUploadGuidelinePresenter : MvpPresenter<DocUploadGuidelineView> {
        fun loadDocumentOption(documentOption: DocumentOption)
    }
}
