/*
 * Carries the selected city, title, tag and issue text between report screens as an Intent extra.
 * The submission screen appends to issueText.
 */
package com.ixdenix.driver.ui.core.reportissue.model

import java.io.Serializable

class ReportIssueInfo : Serializable {
    var cityId: String?=null
    var cityName: String?=null
    var title: String?=null
    var category: String?=null
    var kind: String?=null
    var issueText: String?=null
    var tag: String?=null
    var remarks: String?=null
}
