/*
 * Gson model of list paging. total and currentPage are readable and perPage is private; all three
 * read 0 when the JSON omits them.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Pagination : Serializable {
    @SerializedName("total")
    var total: Int = 0
        private set

    @SerializedName("per_page")
    private var perPage: Int = 0

    @SerializedName("current_page")
    var currentPage: Int = 0
        private set
}
