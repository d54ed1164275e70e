/*
 * A history list entry holding only a cancellation text, marked as history type 1.
 */
package com.ixdenix.driver.ui.core.history.ridehistory.model

import com.ixdenix.driver.domain.entity.OrderHistoryBaseModel

class RideCancelledModel(val cancelledText: String) : OrderHistoryBaseModel() {

    override fun getHistoryType(): Int {
        return 1
    }
}
