/*
 * Wraps CoreErrorParser.parseError in a (Throwable) -> Throwable function that returns the
 * parser's result for each throwable.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

internal class CoreApiHelperImplGetDriverProfile1(
    private val receiver: CoreErrorParser
) : (Throwable) -> Throwable {
    override fun invoke(throwable: Throwable): Throwable = receiver.parseError(throwable)
}
