/*
 * An interface with no members of its own and an empty companion object.
 */
package com.ixdenix.driver.domain.entity.document.profile

interface ProfileComplianceStatus {
    companion object {
    }
}
