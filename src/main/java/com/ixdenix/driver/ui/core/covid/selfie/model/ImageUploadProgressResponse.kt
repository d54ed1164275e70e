/*
 * Carries one upload update; the presenter treats a null response as a progress report and a
 * non-null one as the final result.
 */
package com.ixdenix.driver.ui.core.covid.selfie.model

import com.ixdenix.driver.data.network.model.CommonResponse

public class ImageUploadProgressResponse {
    public var response: CommonResponse? = null
    public var progress: Double = 0.0
}
