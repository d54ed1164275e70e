package com.ixdenix.driver.data.network.helper

import com.ixdenix.driver.data.network.ApiCallBack

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Document calls follow the same contract: the result goes to callbacks and the returned
 * Disposable belongs to the caller.
 */
interface DocApiHelper {
    // fetch documents
    fun fetchDocuments(callbacks: ApiCallBack<*>): Disposable

    /**
     * entity is star-projected, so an implementation can read its entries but cannot put typed
     * values back into it. file_size_kb is passed as text.
     */
    fun uploadDocument(
        entity: HashMap<*, *>,
        image: String,
        file_size_kb: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * primaryPhoto has the same star-projected, read-only-by-type shape as in uploadDocument.
     */
    fun updateDocument(
        primaryPhoto: HashMap<*, *>,
        imageId: Long,
        ownerHandleCandiadteNumber: String,
        ageBucketAge: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun fetchDocumentTypes(callbacks: ApiCallBack<*>): Disposable
    fun deleteDocument(imageId: Long, callbacks: ApiCallBack<*>): Disposable
}
