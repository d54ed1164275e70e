/*
 * Holds a request id, reason and contact, each null until set, and can pass through Java
 * serialization.
 */
package com.ixdenix.driver.pathaodesk

import java.io.Serializable

class RequestModel : Serializable {
    var requestId: String? = null
    var reason: String? = null
    var contact: String? = null
}
