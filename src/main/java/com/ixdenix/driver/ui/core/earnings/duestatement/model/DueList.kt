/*
 * One page of dues plus the pagination data that gives the next cursor.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.model

import com.google.gson.annotations.SerializedName

data class DueList(
    @SerializedName("data") val dues: List<DueItem>,
    @SerializedName("pagination") val pagination: Pagination
)
