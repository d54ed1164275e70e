/*
 * Drives the document upload screen. loadDocument keeps the document id and option and pushes
 * their fields and guidelines to the view. submitDocument sends the entered values through the API
 * helper, either as a new upload or as an update for a vehicle. A fresh callback per request
 * reports the outcome back to the attached view.
 */
package com.ixdenix.driver.ui.core.document.upload.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.DocumentUploadException
import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.document.DocumentOption
import com.ixdenix.driver.domain.entity.document.IdValue
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.document.upload.DocUploadContract.DocUploadPresenter
import com.ixdenix.driver.ui.core.document.upload.DocUploadContract.DocUploadView
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DocUploadPresenterImpl(mCompositeDisposable: CompositeDisposable, private val apiHelper: DocApiHelper, session: Session, appEventTracker: AppEventTracker) : BaseMvpPresenter<DocUploadView>(mCompositeDisposable, session, appEventTracker), DocUploadPresenter {
    /**
     * Stays null until loadDocument runs. submitDocument dereferences it with !!, so loadDocument
     * must be called first.
     */
    private var documentId: String? = null
    /**
     * Defaults to 0 until setVehicleId is called. The value -1 selects the upload path in
     * submitDocument.
     */
    private var vehicleId: Long = 0

    /**
     * Every reply is dropped if no view is attached when it arrives. A DocumentUploadException
     * goes to the view so the form can mark the failing fields. Any other error falls back to the
     * base presenter's handleError.
     */
    private fun createUploadCallback() = object : ApiCallBack<DocumentOption> {
        override fun onSuccess(result: DocumentOption) {
            activeView?.hideWheelProgress()
            activeView?.onDocumentUploaded()
        }

        override fun onError(e: Throwable) {
            activeView?.let { view ->
                view.hideWheelProgress()
                if (e is DocumentUploadException) view.showUploadError(e)
                else handleError(e)
            }
        }
    }

    private var documentOption: DocumentOption? = null

    override fun setVehicleId(vehicleId: Long) {
        this.vehicleId = vehicleId
    }

    override fun submitDocument(values: List<IdValue>) {
        val valuesMap = values.toIdValueMap()
        activeView?.hideCustomDialog()
        // The returned request is added to the base presenter's disposables. For example,
        // vehicleId -1 calls uploadDocument without a vehicle, while 42 calls updateDocument for
        // vehicle 42.
        disposables.add(when (vehicleId) {
            -1L -> {
                apiHelper.uploadDocument(valuesMap, documentId!!, documentOption!!.id!!, createUploadCallback())
            }
            else -> {
                apiHelper.updateDocument(valuesMap, vehicleId, documentId!!, documentOption!!.id!!, createUploadCallback())
            }
        })
    }

    /**
     * Converts a list of [IdValue] to map of [IdValue]
     * @return HashMap
     */
    private fun List<IdValue>.toIdValueMap(): HashMap<String, IdValue> {
        // Entries are keyed by id, so a later duplicate replaces an earlier one. Two values with
        // id "a" leave only the second in the map.
        val valueMap = HashMap<String, IdValue>()
        for (valueTree in this) {
            valueMap[valueTree.id] = valueTree
        }
        return valueMap
    }

    override fun loadDocument(documentId: String, documentOption: DocumentOption) {
        this.documentId = documentId
        this.documentOption = documentOption

        with(this) {
            // The fields are stored even when no view is attached, so a later submit still works.
            // An empty documentId skips showing fields and guidelines but is still stored.
            if (documentId.isNotEmpty() && this.documentOption != null && activeView != null) {
                val inputFields = documentOption.fields
                inputFields?.let { fields ->
                    activeView?.showInputFields(fields)
                }

                val guidelines = documentOption.guidelines
                guidelines?.let {
                    activeView?.showGuidelines(it)
                }
            }
        }
    }
}
