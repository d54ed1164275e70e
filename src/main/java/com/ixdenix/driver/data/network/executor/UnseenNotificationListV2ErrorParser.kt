/*
 * Exposes CoreErrorParser.parseError on the given receiver as a Throwable-to-Throwable Function1,
 * in the same shape as UnseenNotificationListErrorParser.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UnseenNotificationListV2ErrorParser(
        receiver: Any?
) : FunctionReferenceImpl(1, receiver, CoreErrorParser::class.java, "parseError", "parseError(Ljava/lang/Throwable;)Ljava/lang/Throwable;", 0), Function1<Throwable, Throwable> {

    override fun invoke(throwable: Throwable): Throwable {
        // Returns parseError's result for the input as is.
        return (this.receiver as CoreErrorParser).parseError(throwable)
    }
}
