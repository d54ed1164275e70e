/*
 * Mutable notification payload whose fields are all nullable, so whoever handles it must
 * null-check each field, including waitingFeeInfo.
 */
package com.ixdenix.driver.domain.entity.bus

import com.ixdenix.driver.domain.entity.ride.WaitingFeeInfo

class NotificationEvent {
    var type: String? = null
    var title: String? = null
    var message: String? = null
    var timestamp: Long? = null
    var waitingFeeInfo: WaitingFeeInfo? = null
}
