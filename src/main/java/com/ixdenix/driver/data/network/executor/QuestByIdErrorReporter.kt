/*
 * Exposes ApiCallBack.onError, bound to the given callback, as a Function1 from Throwable to Unit;
 * QuestByIdHandler creates one around its own callback.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class QuestByIdErrorReporter(
        receiver: Any?
) : FunctionReferenceImpl(1, receiver, ApiCallBack<*>::class.java, "onError", "onError(Ljava/lang/Throwable;)V", 0), Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) = (this.receiver as ApiCallBack<*>).onError(throwable)
}
