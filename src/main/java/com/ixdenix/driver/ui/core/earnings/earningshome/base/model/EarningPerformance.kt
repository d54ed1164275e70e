/*
 * Holds request and order counts; completionRate is already text, and the last two fields default
 * to null.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.base.model

data class EarningPerformance(
    val receivedRequests: Int,
    val completedOrders: Int,
    val completionRate: String,
    val fiveStartRatingInPercentile: Int? = null,
    val acceptedOrders: Int? = null
)
