/*
 * Holds a document upload failure's code (zero by default), its message and its error list, both
 * null until assigned.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.domain.entity.document.DocumentUploadError

class DocumentUploadException : Throwable() {
    var code: Int = 0

    override var message: String? = null

    var errors: List<DocumentUploadError>? = null
}
