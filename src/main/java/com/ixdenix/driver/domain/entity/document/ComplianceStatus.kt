/*
 * Declares an annotation with no members and an empty companion object.
 */
package com.ixdenix.driver.domain.entity.document

annotation class ComplianceStatus {
    companion object
}
