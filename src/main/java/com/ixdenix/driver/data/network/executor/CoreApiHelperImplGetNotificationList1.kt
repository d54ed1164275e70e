/*
 * Adapts a CoreErrorParser into a (Throwable) -> Throwable function that returns parseError's
 * result.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

internal class CoreApiHelperImplGetNotificationList1(
    private val receiver: CoreErrorParser
) : (Throwable) -> Throwable {
    override fun invoke(throwable: Throwable): Throwable = receiver.parseError(throwable)
}
