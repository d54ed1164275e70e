/*
 * Holds the fields of one issue report, all nullable and mutable, and is Serializable so the
 * object can travel between activities as an Intent extra.
 */
package com.ixdenix.driver.ui.parcels.reportissue.model

import java.io.Serializable

class ParcelReportIssueModel : Serializable {

    var issueType: String? = null

    var parcelId: Long? = null

    var title: String? = null
    var reason: String? = null

    var description: String? = null
    var subReason: String? = null
    var detail: String? = null
    var category: String? = null


    var supportAvailable: Boolean? = null
}
