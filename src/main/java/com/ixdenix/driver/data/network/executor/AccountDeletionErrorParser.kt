/*
 * Exposes CoreErrorParser.getAccountDeletionError, bound to the given receiver, as a Function1
 * from Throwable to Throwable.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AccountDeletionErrorParser(
        receiver: Any?
) : FunctionReferenceImpl(1, receiver, CoreErrorParser::class.java, "getAccountDeletionError", "getAccountDeletionError(Ljava/lang/Throwable;)Ljava/lang/Throwable;", 0), Function1<Throwable, Throwable> {

    /**
     * The receiver is cast on each call, so a null or wrong receiver fails here rather than at
     * construction.
     */
    override fun invoke(throwable: Throwable): Throwable = (this.receiver as CoreErrorParser).getAccountDeletionError(throwable)
}
