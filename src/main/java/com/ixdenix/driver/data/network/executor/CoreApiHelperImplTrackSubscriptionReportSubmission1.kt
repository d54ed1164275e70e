package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.errorparser.CoreErrorParser

/** Maps a failure of the subscription report call through [CoreErrorParser.parseSubscriptionError]. */
internal class CoreApiHelperImplTrackSubscriptionReportSubmission1(
    private val errorParser: CoreErrorParser
) : (Throwable) -> Throwable {

    /**
     * This uses parseSubscriptionError, not parseError as the other failure mappers here do.
     */
    override fun invoke(throwable: Throwable): Throwable {
        return errorParser.parseSubscriptionError(throwable)
    }
}
