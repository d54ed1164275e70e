/*
 * Maps each throwable through CoreErrorParser.parseReferralError, not parseError, and returns the
 * result as a (Throwable) -> Throwable function.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

internal class CoreApiHelperImplGetGeoCodedAddress1(
    private val receiver: CoreErrorParser
) : (Throwable) -> Throwable {
    override fun invoke(throwable: Throwable): Throwable = receiver.parseReferralError(throwable)
}
