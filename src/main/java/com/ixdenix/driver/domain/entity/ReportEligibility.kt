/*
 * Gson-mapped holder for the "reported" flag. getReported returns null when the key is absent.
 */
package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName

class ReportEligibility {
    @SerializedName("reported")
    private var reported: Boolean? = null

    fun getReported(): Boolean? {
        return reported
    }
}
