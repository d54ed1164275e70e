/*
 * An RxJava Consumer for FaqRootEntity that forwards only the entity's data field to the held
 * ApiCallBack's onSuccess and discards the wrapper.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.model.FaqRootEntity

import io.reactivex.rxjava3.functions.Consumer

internal class CoreApiHelperImplGetFaqs1<T>(
    private val back: ApiCallBack<*>
) : Consumer<FaqRootEntity> {
    private fun handleFaqs(faqs: FaqRootEntity) {
        back.onSuccess(faqs.data)
    }
    override fun accept(faqs: FaqRootEntity) = handleFaqs(faqs)
}
