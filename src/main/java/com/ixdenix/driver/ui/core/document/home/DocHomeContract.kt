/*
 * Declares the view and presenter pair for one document's screen. The presenter keeps the document
 * and the vehicle id and decides what is shown. The view renders the guideline, an options picker,
 * an upload form and the toolbar title.
 */
package com.ixdenix.driver.ui.core.document.home

import com.ixdenix.driver.domain.entity.document.Document
import com.ixdenix.driver.domain.entity.document.DocumentOption
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface DocHomeContract {

    interface DocHomeView : MvpView {

        fun showUploadGuideline(option: DocumentOption?)
        fun showOptionsDialog(options: List<String?>, selectedIndex: Int)
        fun setToolbarTitle(title: String?)
        fun showUploadFragment(selectedOption: DocumentOption)
    }

    interface DocHomePresenter : MvpPresenter<DocHomeView> {
        /**
         * When isUploadLayoutVisible is true the guideline is not shown, but the toolbar title is
         * still set.
         */
        fun loadDocument(document: Document?, isUploadLayoutVisible: Boolean)
        fun showOptionsDialog()
        fun selectOption(selectedIndex: Int)
        fun showDocumentTitle()
        fun getDocumentId(): String?
        fun getVehicleId(): Long
        fun setVehicleId(vehicleId: Long)
    }
}
