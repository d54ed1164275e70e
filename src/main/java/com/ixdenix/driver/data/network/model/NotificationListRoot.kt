/*
 * Wraps one page of notifications read from the notifications key together with the pagination
 * data sent for that page.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.Pagination

data class NotificationListRoot(@SerializedName("notifications")
                                val notificationObjectList: List<NotificationObject>,
                                @SerializedName("pagination")
                                val pagination: Pagination)
