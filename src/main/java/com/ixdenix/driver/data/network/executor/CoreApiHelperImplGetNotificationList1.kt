package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

internal class CoreApiHelperImplGetNotificationList1 : (Throwable) -> Throwable {
    private var receiver: CoreErrorParser? = null
    /**
     * While receiver is null, the !! throws NullPointerException instead of returning a parsed
     * error.
     */
    override fun invoke(throwable: Throwable): Throwable = receiver!!.parseError(throwable)
}
