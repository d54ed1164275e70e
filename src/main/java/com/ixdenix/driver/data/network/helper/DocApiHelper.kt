package com.ixdenix.driver.data.network.helper

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.domain.entity.document.IdValue

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Document calls follow the same contract: the result goes to callbacks and the returned
 * Disposable belongs to the caller.
 */
interface DocApiHelper {
    // fetch documents
    fun fetchDocuments(callbacks: ApiCallBack<*>): Disposable

    /**
     * The image fields of idValues are uploaded first; their values become the server's image
     * values before the document option is updated.
     */
    fun uploadDocument(
        idValues: HashMap<String, IdValue>,
        documentId: String,
        optionId: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * As uploadDocument, for a document of the vehicle vehicleId.
     */
    fun updateDocument(
        idValues: HashMap<String, IdValue>,
        vehicleId: Long,
        documentId: String,
        optionId: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun fetchDocumentTypes(callbacks: ApiCallBack<*>): Disposable
    fun getVehicleDocumentList(vehicleId: Long, callbacks: ApiCallBack<*>): Disposable
}
