/*
 * Exposes CoreErrorParser.parseSubscriptionError on the given receiver as a Throwable-to-Throwable
 * Function1, with arity 1 for its single argument.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SubscriptionLatestPackageErrorParser(
        receiver: Any?
) : FunctionReferenceImpl(1, receiver, CoreErrorParser::class.java, "parseSubscriptionError", "parseSubscriptionError(Ljava/lang/Throwable;)Ljava/lang/Throwable;", 0), Function1<Throwable, Throwable> {

    /**
     * Delegates to parseSubscriptionError and adds no handling of its own.
     */
    override fun invoke(throwable: Throwable): Throwable = (this.receiver as CoreErrorParser).parseSubscriptionError(throwable)
}
