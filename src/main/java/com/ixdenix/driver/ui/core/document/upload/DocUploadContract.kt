/*
 * Declares the two sides of the document upload screen. The presenter receives a vehicle id, the
 * document to fill in, and the submitted values. The view gets back guidelines, input fields, and
 * either an upload-complete notice or an upload error.
 */
package com.ixdenix.driver.ui.core.document.upload

import com.ixdenix.driver.data.network.executor.DocumentUploadException
import com.ixdenix.driver.domain.entity.document.DocumentOption
import com.ixdenix.driver.domain.entity.document.IdValue
import com.ixdenix.driver.domain.entity.document.InputField
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface DocUploadContract {
    interface DocUploadPresenter : MvpPresenter<DocUploadView> {
        fun setVehicleId(id: Long)

        fun submitDocument(values: List<IdValue>)

        /**
         * Stores the document id and option for a later submit. Shows the option's fields and
         * guidelines only if a view is attached.
         */
        fun loadDocument(documentId: String, documentOption: DocumentOption)
    }

    interface DocUploadView : MvpView {
        fun showGuidelines(guidelines: Array<String>)

        fun showInputFields(fields: List<InputField>)

        fun onDocumentUploaded()

        fun showUploadError(uploadException: DocumentUploadException)
    }
}
