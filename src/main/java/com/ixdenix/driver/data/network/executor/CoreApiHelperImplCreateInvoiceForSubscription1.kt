/*
 * Maps a throwable through CoreErrorParser.parseSubscriptionError, not parseError, and returns
 * that result as a (Throwable) -> Throwable function.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

internal class CoreApiHelperImplCreateInvoiceForSubscription1(
    private val receiver: CoreErrorParser
) : (Throwable) -> Throwable {
    override fun invoke(throwable: Throwable): Throwable = receiver.parseSubscriptionError(throwable)
}
