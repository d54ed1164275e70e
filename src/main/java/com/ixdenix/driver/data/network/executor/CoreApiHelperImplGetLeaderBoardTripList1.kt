/*
 * Packages CoreErrorParser.parseError as a (Throwable) -> Throwable function that returns the
 * parser's result.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

internal class CoreApiHelperImplGetLeaderBoardTripList1(
    private val receiver: CoreErrorParser
) : (Throwable) -> Throwable {
    override fun invoke(throwable: Throwable): Throwable = receiver.parseError(throwable)
}
