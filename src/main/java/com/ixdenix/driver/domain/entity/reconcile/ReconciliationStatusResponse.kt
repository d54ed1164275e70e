/*
 * Response holding a reconciliation status code from reconciliation_status; the private setter
 * leaves assignment to Gson's reflection.
 */
package com.ixdenix.driver.domain.entity.reconcile

import com.google.gson.annotations.SerializedName

class ReconciliationStatusResponse {
    @SerializedName("reconciliation_status")
    var reconciliationStatus: Int? = null
        private set
}
