/*
 * Gson model of paging info, the page size and page number, both private with no accessor here.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionHistoryPaginationEntity {
    @SerializedName("page_size")
    private val pageSize : Long? = null

    @SerializedName("page_number")
    private val pageNumber : Long? = null
}
