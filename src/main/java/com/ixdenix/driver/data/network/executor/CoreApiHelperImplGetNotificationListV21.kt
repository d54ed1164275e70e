/*
 * Wraps CoreErrorParser.parseError as a (Throwable) -> Throwable function and returns its result
 * for each throwable.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

internal class CoreApiHelperImplGetNotificationListV21(
    private val receiver: CoreErrorParser
) : (Throwable) -> Throwable {
    override fun invoke(throwable: Throwable): Throwable  = receiver.parseError(throwable)
}
