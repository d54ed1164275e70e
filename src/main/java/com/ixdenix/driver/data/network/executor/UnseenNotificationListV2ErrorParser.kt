package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Delegates to CoreErrorParser.parseError through the receiver held by FunctionReferenceImpl.
 */
internal class UnseenNotificationListV2ErrorParser : FunctionReferenceImpl, Function1<Throwable, Throwable> {
    constructor() : super(0, null, null, null, 0)

    override fun invoke(throwable: Throwable): Throwable {
        return (this.receiver as CoreErrorParser).parseError(throwable)
    }
}
