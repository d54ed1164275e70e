/*
 * Adapts a CoreErrorParser into a (Throwable) -> Throwable function whose result is whatever
 * parseError returns.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

internal class CoreApiHelperImplChangeOfflineOnlineStatus1(
    private val receiver: CoreErrorParser
) : (Throwable) -> Throwable {
    override fun invoke(throwable: Throwable): Throwable = receiver.parseError(throwable)
}
