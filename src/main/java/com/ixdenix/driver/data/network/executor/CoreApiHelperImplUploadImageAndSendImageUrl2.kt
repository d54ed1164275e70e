package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.ui.core.covid.selfie.model.ImageUploadProgressResponse
import io.reactivex.rxjava3.functions.Consumer

/** Reports a finished upload (100 % progress) to the callback. */
internal class CoreApiHelperImplUploadImageAndSendImageUrl2(
    private val apiCallBack: ApiCallBack<*>
) : Consumer<CommonResponse> {

    fun handleResponse(commonResponse: CommonResponse) {
        val imageUploadProgressResponse = ImageUploadProgressResponse()
        imageUploadProgressResponse.commonResponse = commonResponse
        // Only a finished response reaches here, so progress is always reported as 100.0 (100 %).
        imageUploadProgressResponse.progress = 100.0
        (apiCallBack as ApiCallBack<Any?>).onSuccess(imageUploadProgressResponse)
    }

    /**
     * Delegates to handleResponse so that path can also be called directly.
     */
    override fun accept(t: CommonResponse) {
        handleResponse(t)
    }
}
