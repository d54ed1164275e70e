/*
 * Exposes CoreErrorParser.parseError as a (Throwable) -> Throwable function that returns the
 * parser's result for each incoming throwable.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

internal class CoreApiHelperImplCheckOnOrderAssignmentQuestStatus3(
    private val receiver: CoreErrorParser
) : (Throwable) -> Throwable {
    override fun invoke(throwable: Throwable): Throwable = receiver.parseError(throwable)
}
