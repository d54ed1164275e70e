/*
 * Passes upload progress from a CountingRequestBody to an ApiCallBack by updating one shared
 * ImageUploadProgressResponse on every progress event.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.ui.core.covid.selfie.model.ImageUploadProgressResponse
import com.ixdenix.driver.utility.CountingRequestBody

class CoreApiHelperImplCreateProgressMultipartBodyCountingRequestBody1(
    private val response: ImageUploadProgressResponse,
    private val back: ApiCallBack<*>
) : CountingRequestBody.Listener {
    override fun onProgress(bytesWritten: Long, contentLength: Long) {
        // The 1.0 factor makes this Double division instead of Long division, so 512 of 2048 bytes
        // gives 0.25, not 0.
        response.progress = bytesWritten * 1.0 /  contentLength
        // The same response instance is changed and sent again on every call.
        back.onSuccess(response)
    }
}
