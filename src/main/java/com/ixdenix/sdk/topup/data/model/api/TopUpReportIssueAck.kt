/*
 * Pairs a top-up id with an issue id, read by Gson from snake_case keys.
 */
package com.ixdenix.sdk.topup.data.model.api

import com.google.gson.annotations.SerializedName

data class TopUpReportIssueAck (

        @field:SerializedName("topup_id") val topUpId: Long,
        @field:SerializedName("zen_desk_issue_id") val issueId: String

)
