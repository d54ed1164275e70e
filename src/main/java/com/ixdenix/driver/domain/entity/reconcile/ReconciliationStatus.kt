/*
 * Empty marker type whose companion object lets extension members be declared on
 * ReconciliationStatus.Companion.
 */
package com.ixdenix.driver.domain.entity.reconcile

interface ReconciliationStatus {
    companion object
}
