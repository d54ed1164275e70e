/*
 * Mutable, Serializable holder for one reported top-up. Its defaults let it start empty and be
 * filled in step by step.
 */
package com.ixdenix.sdk.topup.reportissue.model

import java.io.Serializable

data class TopUpReportIssueInfo(
    var topUpId: Long = 0L,
    var title: String? = null,
    var titleBn: String? = null,
    var titleNe: String? = null,
    var tag: String? = null,
    var historyTime: String = "",
    var issueDescription: String = "",
): Serializable {
    // Bangla title when requested and present, otherwise the default title
    fun getLocalizedTitle(lang: String?): String? {
        val title = if (lang == "bn" && !this.titleBn.isNullOrBlank()) {
            this.titleBn
        } else {
            title
        }
        return title
    }
}
