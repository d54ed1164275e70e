/*
 * Maps a throwable through CoreErrorParser.getAccountDeletionError and returns that result, as a
 * (Throwable) -> Throwable function.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

internal class CoreApiHelperImplDeleteAccount1(
    private val receiver: CoreErrorParser
) : (Throwable) -> Throwable {
    override fun invoke(throwable: Throwable): Throwable = receiver.getAccountDeletionError(throwable)
}
