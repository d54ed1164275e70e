/*
 * A reporter's optional name, email and phone, each null until set.
 */
package com.ixdenix.driver.pathaodesk

class ReporterInfo {
    var name: String? = null
    var email: String? = null
    var phone: String? = null
}
