/*
 * Plain mutable field and message pair, without Gson annotations or Serializable.
 */
package com.ixdenix.driver.domain.entity.document

class DocumentUploadError {
    var field: String? = null

    var message: String? = null
}
