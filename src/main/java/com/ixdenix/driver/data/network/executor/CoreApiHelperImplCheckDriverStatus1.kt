/*
 * Wraps a CoreErrorParser as a (Throwable) -> Throwable function, and each call returns
 * parseError's result for the given throwable.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

internal class CoreApiHelperImplCheckDriverStatus1(
    private val receiver: CoreErrorParser
) : (Throwable) -> Throwable {
    override fun invoke(throwable: Throwable): Throwable = receiver.parseError(throwable)
}
