package com.ixdenix.driver.ui.core.earnings.duestatement.model

import com.google.gson.annotations.SerializedName

/**
 * Paging cursor of a due statement page: lastId is sent back to load the next page.
 */
data class Pagination(
    @SerializedName("last_id") val lastId: Long?
)
